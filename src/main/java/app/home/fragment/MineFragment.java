package app.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.common.model.UserData;

import app.ui.base.BaseFragment;

/** 我的标签：登录入口、剩余时长、功能菜单 */
public final class MineFragment extends BaseFragment {
    public final String TAG = "MineFragment";

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initView() {
        setAction(R.id.cl_user_info, new PersonalCenterAction(this));
        setAction(R.id.cl_remain_time, new BuyDurationCardAction(this));
        setAction(R.id.cl_my_orders, new MyOrdersAction(this));
        setAction(R.id.cl_vip_upgrade, new VipUpgradeAction(this));
        setAction(R.id.cl_exchange_rights, new ExchangeRightsAction(this));
        setAction(R.id.cl_invite, new InviteAction(this));
        setAction(R.id.cl_ai_laboratory, new AiLaboratoryAction(this));
        setAction(R.id.cl_feedback, new FeedbackAction(this));
        setAction(R.id.cl_help_center, new HelpCenterAction(this));
        setAction(R.id.cl_settings, new SettingsMenuAction(this));
    }

    private void setAction(int id, kotlin.jvm.functions.Function1 action) {
        ViewClickTriggerKt.setClickAction((ConstraintLayout) _$_findCachedViewById(id), action);
    }

    @Override
    public void bindViewModel() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo(this);
        if (UserInfoManager.Companion.getInstance().isLogin()) {
            UserInfoManager.Companion.getInstance().updateUserInfoFromServer(new UserInfoUpdateListener(this));
        }
    }

    public static void startActivity(MineFragment fragment, Class<?> target, Bundle bundle) {
        fragment.openActivity(target, bundle);
    }

    public static void refreshUserInfo(MineFragment fragment) {
        TextView tvUserName = (TextView) fragment._$_findCachedViewById(R.id.tv_user_name);
        if (!UserInfoManager.Companion.getInstance().isLogin()) {
            tvUserName.setText("登录/注册");
            return;
        }
        UserData data = UserInfoManager.Companion.getInstance().getUserInfo().getData();
        tvUserName.setText(TextUtils.isEmpty(data.getNickname()) ? data.getMobile() : data.getNickname());
    }
}
