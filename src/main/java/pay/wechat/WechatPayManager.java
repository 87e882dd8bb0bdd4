/*
 * Sends WeChat payment requests and relays their outcome. pay stores the callback, registers the
 * app id with a new IWXAPI, checks that WeChat is installed and new enough, then sends a PayReq;
 * onResponse later maps the SDK error code to onSuccess, onCancel or onError and clears the
 * callback. Only the application context is kept.
 */
package pay.wechat;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class WechatPayManager {
    public final static int STATE_ONE = 1;
    public final static int STATE_TWO = 2;
    public final static int STATE_THREE = 3;



    public static WechatPayManager instance;
    /**
     * Null until registerApp runs; getApi returns it as is.
     */
    public IWXAPI wxApi;
    public WechatPayCallback callback;
    public Context appContext;

    public WechatPayManager(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * The first call fixes the instance; later context arguments are unused.
     */
    public static WechatPayManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WechatPayManager.class) {
                if (instance == null) {
                    instance = new WechatPayManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private boolean isWxPayAvailable() {
        // The installed-package check runs first, so the SDK's own checks are reached only when
        // the package is present; the last one compares the reported support API level with a
        // fixed minimum.
        return isWxInstalled() && wxApi.isWXAppInstalled()
                && wxApi.getWXAppSupportAPI() >= 570425345;
    }

    public boolean isWxInstalled() {
        return isPackageInstalled("com.tencent.mm");
    }

    private boolean isPackageInstalled(String packagename){
        // Flag 0 asks for basic package info only; a null list counts as not installed.
        List<PackageInfo> packages = appContext.getPackageManager().getInstalledPackages(0);
        if(packages == null) return false;
        for (int i = 0; i < packages.size(); i++) {
            if (packages.get(i).packageName.equals(packagename))
                return true;
        }
        return false;
    }


    public void registerApp(String wxAppId){
        wxApi = WXAPIFactory.createWXAPI(this.appContext, null);
        wxApi.registerApp(wxAppId);
    }

    public IWXAPI getApi(){
        return this.wxApi;
    }

    public void pay(String appId, String partnerId, String prepayId,
                    String nonceStr, String timestamp, String sign, WechatPayCallback callback){
        this.callback = callback;
        registerApp(appId);
        //向微信发送支付请求之前，先检查微信版本是否支持支付
        if (!isWxPayAvailable()) {
            // State 1 reports that WeChat is missing or too old, and no request is sent.
            if (null != callback)
                callback.onError(1, "未安装微信或者微信版本过低");
            return;
        }
        PayReq payReq = new PayReq();
        payReq.appId = appId;
        payReq.partnerId = partnerId;
        payReq.prepayId = prepayId;
        // The package value is a fixed string, unlike the other fields, which all come from the
        // caller.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = nonceStr;
        payReq.timeStamp = timestamp;
        payReq.sign = sign;
        wxApi.sendReq(payReq);
    }

    public void onResponse(int errCode, String errMsg) {
        // With no stored callback the response is dropped.
        if (callback == null) return;

        if (errCode == BaseResp.ErrCode.ERR_OK) {
            callback.onSuccess();
        } else if(errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.onCancel();
        }else if (errCode == BaseResp.ErrCode.ERR_COMM) {
            // Codes other than OK, user cancel and ERR_COMM call no method, yet the callback is
            // still cleared below.
            callback.onError(3, errMsg);
        }
        // Clearing the callback means one pay call gets at most one notification.
        callback = null;
    }

    public interface WechatPayCallback {
        /**
         * 支付成功
         */
        void onSuccess();

        /**
         * 支付取消
         */
        void onCancel();

        /**
         * 支付错误
         */
        void onError(int state, String msg);
    }
}
