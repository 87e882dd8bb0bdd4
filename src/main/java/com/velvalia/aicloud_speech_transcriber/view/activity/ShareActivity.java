package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.velvalia.aicloud_speech_transcriber.R;

import app.common.util.ToastUtils;
import app.home.viewmodel.ShareViewModelFactory;
import app.ui.base.BaseActivity;
import app.ui.callback.InviteRecordObserver;
import app.ui.callback.ShareCallbackListener;
import app.ui.callback.ShareResultObserver;
import app.ui.callback.ShareUrlObserver;
import app.viewmodel.ShareViewModel;

/** 邀请好友：分享邀请链接（微信、QQ），列出我邀请的人 */
public final class ShareActivity extends BaseActivity {
    public ShareViewModel viewModel;
    public boolean inviteLoading;
    public boolean shareLoading;
    /**
     * Starts empty, so sharing before the link has loaded shows an error instead of sharing a
     * blank link.
     */
    public String shareUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.invite_friends));
        ((RecyclerView) findViewById(R.id.recycler_view_my_invite)).setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.tv_share_wechat).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN));
        findViewById(R.id.tv_share_qq).setOnClickListener(v -> share(SHARE_MEDIA.QQ));
        initLoadingView2();
    }

    @Override
    public void bindViewModel() {
        viewModel = ViewModelProviders.of(this, new ShareViewModelFactory()).get(ShareViewModel.class);
        viewModel.getShareUrlLiveData().observe(this, new ShareUrlObserver(this));
        viewModel.getInviteRecordLiveData().observe(this, new InviteRecordObserver(this));
        viewModel.getNoDataLiveData().observe(this, new ShareResultObserver(this));
    }

    @Override
    public void initData() {
        // Both requests start together, and each has its own loading flag.
        viewModel.loadShareUrl();
        viewModel.loadShareInviteRecord();
    }

    private void share(SHARE_MEDIA platform) {
        // TextUtils.isEmpty also catches null, for example when setShareUrl was given null.
        if (TextUtils.isEmpty(shareUrl)) {
            ToastUtils.showToast(this, getString(R.string.share_error));
            return;
        }
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(getString(R.string.invite_friends));
        // The invite text doubles as the link title; the share outcome goes to
        // ShareCallbackListener.
        new ShareAction(this).setPlatform(platform).withMedia(web).setCallback(new ShareCallbackListener(this)).share();
    }

    public final ShareViewModel getViewModel() {
        return viewModel;
    }

    public final Context getActivityContext() {
        return this;
    }

    public final Context getShareContext() {
        return this;
    }

    public static void setInviteLoading(ShareActivity a, boolean loading) {
        a.inviteLoading = loading;
    }

    public static void setShareLoading(ShareActivity a, boolean loading) {
        a.shareLoading = loading;
    }

    public static void setShareUrl(ShareActivity a, String url) {
        a.shareUrl = url;
    }

    public static void updateLoadingState(ShareActivity a) {
        // Loading stays visible while either request is pending, and hides only once both flags
        // are false.
        if (a.inviteLoading || a.shareLoading) {
            a.showLoading();
        } else {
            a.hideLoading();
        }
    }
}
