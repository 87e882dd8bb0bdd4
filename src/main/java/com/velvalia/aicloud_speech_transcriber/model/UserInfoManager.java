package com.velvalia.aicloud_speech_transcriber.model;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginData;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginInfo;
import com.velvalia.common.model.UserData;
import com.velvalia.common.model.UserInfo;
import app.net.response.ResponseTransformers.ApiTransformer;
import app.common.util.AppContext;
import common.util.Logger;
import app.common.util.SpUtils2;
import app.net.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Caches login and profile data as JSON in the "userinfo_sp" preferences file; one shared instance
 * comes from Companion.getInstance().
 */
public final class UserInfoManager {

    public final Object LOGTAG = UserInfoManager.class.getSimpleName();


    // Singleton instance, created on first access
    @NotNull
    public static
    final Lazy instance$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, UserInfoManager$Companion$instance$2.INSTANCE);

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static UserInfoManager getInstance() {
        return Companion.getInstance();
    }


    public UserInfoManager() {
    }

    /**
     * Looked up on every call, so each read or write goes through whatever instance SPUtils
     * returns for that file name.
     */
    private final SpUtils2 getSp() {
        SpUtils2 sp = SpUtils2.getInstance(AppContext.Companion.getInstance().getContext(), "userinfo_sp");

        return sp;
    }


    @NotNull
    public final String getLastMobile() {
        String lastMobile = getSp().getString("last_login_mobile");

        return lastMobile;
    }

    /**
     * Never returns null: with nothing stored it yields a placeholder with code -1, a false flag
     * and an empty token, so callers can read the token without a null check.
     */
    @NotNull
    public final LoginInfo getLoginInfo() {
        Object loginInfo;
        if (!TextUtils.isEmpty(getSp().getString("login_info"))) {
            Gson gson = new Gson();
            loginInfo = (LoginInfo) gson.fromJson(getSp().getString("login_info"), LoginInfo.class);
        } else {
            loginInfo = new LoginInfo(-1, new LoginData(false,""), "");
        }


        return (LoginInfo) loginInfo;

    }

    /**
     * Like getLoginInfo, an empty store gives a placeholder with code -1 and a default UserData
     * instead of null.
     */
    @NotNull
    public final UserInfo getUserInfo() {
        Object userInfo ;
        if (!TextUtils.isEmpty(getSp().getString("user_info"))) {
            Gson gson = new Gson();
            userInfo= gson.fromJson(getSp().getString("user_info"), UserInfo.class);
        } else {
            userInfo = new UserInfo(-1, new UserData(), "");
        }

        return (UserInfo) userInfo;
    }

    /**
     * Logged in only when both a token and a mobile number are stored; either one alone counts as
     * logged out.
     */
    public final boolean isLogin() {

        LoginInfo loginInfo = this.getLoginInfo();
        String token = loginInfo.getData().getToken();
        UserInfo userInfo = this.getUserInfo();
        return !TextUtils.isEmpty(userInfo.getData().getMobile()) && !TextUtils.isEmpty(token);
    }

    public final boolean isVip() {
        UserInfo userInfo = this.getUserInfo();
        Integer vipStatus = userInfo.getData().getVipStatus();
        // A null status counts as not VIP, and only the value 1 counts as VIP.
        boolean vip = vipStatus != null && vipStatus == 1;
        return vip;
    }

    /**
     * "last_login_mobile" is kept on purpose so getLastMobile still returns the previous number
     * after logout.
     */
    public final void logout() {

        getSp().remove("login_info");
        getSp().remove("user_info");
    }

    public final void saveLoginInfo(@NotNull LoginInfo loginInfo) {

        getSp().put("login_info", (new Gson()).toJson(loginInfo));
    }

    public final void saveUserInfo(@NotNull UserInfo userInfo) {

        getSp().put("user_info", (new Gson()).toJson(userInfo));
        // Also records the mobile number under its own key, which outlives logout.
        getSp().put("last_login_mobile", userInfo.getData().getMobile());
    }

    /**
     * Runs the request on a background scheduler and delivers results on the main thread. The
     * profile is saved before the listener is told, so the listener sees the stored copy.
     */
    public final void updateUserInfoFromServer(@NotNull final OnUpdateUserInfoListener onUpdateUserInfoListener) {

        RetrofitClient.getInstance().create(ApiService.class).getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ApiTransformer<>())
                .subscribe(new Observer<UserInfo>() {
                    @Override
                    public void onError(@NotNull Throwable throwable) {

                        // Errors are only logged and passed on; the stored profile stays as it
                        // was.
                        Logger.e(UserInfoManager.this.LOGTAG, String.valueOf(throwable));

                        onUpdateUserInfoListener.onError(throwable);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull UserInfo t) {

                        UserInfoManager.this.saveUserInfo(t);
                        onUpdateUserInfoListener.onSuccess(t);
                    }
                });

    }

    /**
     * Entry point for the shared instance; getValue builds it on the first call.
     */
    public static final class Companion {
        @NotNull
        public final UserInfoManager getInstance() {
            Lazy instanceDelegate = UserInfoManager.instance$delegate;
            Companion companion = UserInfoManager.Companion;
            return (UserInfoManager) instanceDelegate.getValue();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public interface OnUpdateUserInfoListener {
        void onSuccess(@NotNull UserInfo userInfo);

        void onError(@NotNull Throwable throwable);
    }
}
