package app.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.model.data.main.Ad;
import com.velvalia.aicloud_speech_transcriber.model.data.main.AdBean;
import com.velvalia.common.model.UserData;

import app.config.AppConfig;
import app.core.ApkUpdater;
import app.home.viewmodel.DurationCardViewModelFactory;
import app.home.viewmodel.SettingViewModel;
import app.home.viewmodel.SettingViewModelFactory;
import app.prefs.AdPrefs;
import app.ui.base.BaseFragment;
import app.ui.base.CommonDialog;
import app.viewmodel.DurationCardViewModel;
import kotlin.jvm.internal.Ref;

/** 我的标签：登录入口、剩余时长、功能菜单 */
public final class MineFragment extends BaseFragment {
    /**
     * Tag shown to other classes through getTag(fragment).
     */
    public final String TAG = "MineFragment";
    private SettingViewModel versionViewModel;
    private DurationCardViewModel durationCardViewModel;

    @Override
    public View createContentView(LayoutInflater inflater) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initView() {
        // Every row id must be a ConstraintLayout in fragment_mine, since setAction casts to it.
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
        // Both ViewModels and their observers are tied to this fragment's lifecycle.
        versionViewModel = ViewModelProviders.of(this, new SettingViewModelFactory()).get(SettingViewModel.class);
        versionViewModel.getLastestAppInfoResult().observe(this, new AppVersionObserver<>(this));
        durationCardViewModel = ViewModelProviders.of(this, new DurationCardViewModelFactory()).get(DurationCardViewModel.class);
        durationCardViewModel.getCanUseResult().observe(this, new DurationCardObserver(this));
    }

    @Override
    public void initData() {
        // Uses versionViewModel, so bindViewModel must already have run.
        versionViewModel.fetchLastestAppInfo(AppConfig.versionName, AppConfig.versionCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The name is rebuilt on every resume so a login or logout made elsewhere shows on return.
        refreshUserInfo(this);
        ((TextView) _$_findCachedViewById(R.id.tv_remain_time)).setText("");
        if (UserInfoManager.Companion.getInstance().isLogin()) {
            UserInfoManager.Companion.getInstance().updateUserInfoFromServer(new UserInfoUpdateListener(this));
            durationCardViewModel.loadDurationCardCanUse();
        }
        // The ad list is read from prefs again on every resume.
        showAd();
    }

    /** 我的页广告位（adType 201） */
    private void showAd() {
        Ref.ObjectRef<Ad> ad = new Ref.ObjectRef<>();
        AdBean ads = AdPrefs.INSTANCE.getAdList(requireContext());
        if (ads != null && ads.getData() != null) {
            // The loop does not stop at the first match, so the last ad with adType 201 wins.
            for (Ad it : ads.getData()) if (it.getAdType() == 201) ad.element = it;
        }
        ImageView ivAd = (ImageView) _$_findCachedViewById(R.id.iv_ad);
        // With no matching ad the image is hidden and keeps no click listener from this call.
        ivAd.setVisibility(ad.element == null ? View.GONE : View.VISIBLE);
        if (ad.element != null) {
            Glide.with(this).load(ad.element.getImage()).into(ivAd);
            ivAd.setOnClickListener(new AdClickListener2(this, ad));
        }
    }

    public static String getTag(MineFragment fragment) {
        return fragment.TAG;
    }

    /**
     * Returns the ViewModel itself; null before bindViewModel.
     */
    public static SettingViewModel getAppVersionCache(MineFragment fragment) {
        return fragment.versionViewModel;
    }

    public static void showUpdateDialog(MineFragment fragment) {
        SettingViewModel vm = fragment.versionViewModel;
        // The dialog shows only when the server's version code is above the installed one; equal
        // or lower returns.
        if (vm.getLastestAppVersionCode() <= AppConfig.versionCode) return;
        new CommonDialog(fragment.requireActivity()).setContentText(fragment.getString(R.string.new_version_found, vm.getLastestAppVersion())).setLaterText(fragment.getString(R.string.update_later))
                .setConfirmClickListener((View.OnClickListener) v -> ApkUpdater.INSTANCE.startDownload(fragment.requireActivity(), "", vm.getForceUpdateUrl())).show();
    }

    public static void startActivity(MineFragment fragment, Class<?> target, Bundle bundle) {
        fragment.openActivity(target, bundle);
    }

    public static void refreshUserInfo(MineFragment fragment) {
        TextView tvUserName = (TextView) fragment._$_findCachedViewById(R.id.tv_user_name);
        if (!UserInfoManager.Companion.getInstance().isLogin()) {
            // Logged out: the name slot becomes the login/register prompt.
            tvUserName.setText("登录/注册");
            return;
        }
        UserData data = UserInfoManager.Companion.getInstance().getUserInfo().getData();
        // An empty or null nickname falls back to the mobile number.
        tvUserName.setText(TextUtils.isEmpty(data.getNickname()) ? data.getMobile() : data.getNickname());
    }
}
