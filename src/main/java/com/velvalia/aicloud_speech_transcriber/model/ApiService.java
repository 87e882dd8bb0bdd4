package com.velvalia.aicloud_speech_transcriber.model;

import com.velvalia.aicloud_speech_transcriber.model.ailaboratory.AiLaboratoryFeatureBean;
import com.velvalia.aicloud_speech_transcriber.model.audio.AudioSrvConfigResponse;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.UploadAsrRecordInfoRequestBean;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.ConfirmOrderData;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.ConfirmOrderResult;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.DomainListBean;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.LangListBean;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.PreviewData;
import com.velvalia.aicloud_speech_transcriber.model.data.home.CheckSnBundResBean;
import com.velvalia.aicloud_speech_transcriber.model.data.home.net.GetBannerImgsResBean;
import com.velvalia.aicloud_speech_transcriber.model.data.home.net.UploadBleSnResBean;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginInfo;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginOutRequestBean;
import com.velvalia.aicloud_speech_transcriber.model.data.login.PhoneLoginRequestBean;
import com.velvalia.aicloud_speech_transcriber.model.data.login.PwdLoginRequestBean;
import com.velvalia.aicloud_speech_transcriber.model.data.login.ResetPwdRequestBean;
import com.velvalia.aicloud_speech_transcriber.model.data.login.SendValidatePhoneResBean;
import com.velvalia.aicloud_speech_transcriber.model.data.login.SetInitialPwdResBean;
import com.velvalia.aicloud_speech_transcriber.model.data.login.ValidatePhoneResBean;
import com.velvalia.aicloud_speech_transcriber.model.data.main.AdBean;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.BasicResBean;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.GetOrderDetailResBean;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.GetOrdersResBean;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderEvaluationRequestBean;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.DurationPayInfo;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.DurationPayRequest;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentRequest;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponse;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResult;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PricePayInfo;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PricePayInfoRequest;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.VipPayRequest;
import com.velvalia.aicloud_speech_transcriber.model.data.personalcenter.CompanyNameUpdateBean;
import com.velvalia.aicloud_speech_transcriber.model.data.personalcenter.IndustryUpdateBean;
import com.velvalia.aicloud_speech_transcriber.model.data.personalcenter.NickNameUpdateBean;
import com.velvalia.aicloud_speech_transcriber.model.data.personalcenter.ProfessionUpdateBean;
import com.velvalia.aicloud_speech_transcriber.model.data.personalcenter.RegionUpdateBean;
import com.velvalia.aicloud_speech_transcriber.model.data.settting.LogoutResBean;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCard;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardBuyHistory;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardCanUse;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardHased;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardIntroduction;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardRealTimeInfo;
import com.velvalia.aicloud_speech_transcriber.model.exchangerights.ExchangeRightRequest;
import com.velvalia.aicloud_speech_transcriber.model.exchangerights.ExchangeRightsResult;
import com.velvalia.aicloud_speech_transcriber.model.outrecord.OutRecordDisplayBean;
import com.velvalia.aicloud_speech_transcriber.model.outrecord.OutRecordInfo;
import com.velvalia.aicloud_speech_transcriber.model.outrecord.OutUpdateResponse;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentence;
import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;
import com.velvalia.aicloud_speech_transcriber.model.share.ShareInviteRecord;
import com.velvalia.aicloud_speech_transcriber.model.share.ShareUrl;
import com.velvalia.aicloud_speech_transcriber.model.splash.LastestAppInfo;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipBean;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipBuyHistory;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipIntroduction;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipRealTimeInfo;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipRight;
import com.velvalia.common.model.UserInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app backend (R.string.server_url). The token goes in the x-token header.
 */
public interface ApiService {
    /**
     * Paths have no leading slash, so Retrofit resolves them against the server_url path, and that
     * base must end in '/'. Nothing is sent until an Observable is subscribed, and each new
     * subscription sends the request again.
     */
    @GET("app/version")
    Observable<LastestAppInfo> getLastestAppInfo(@Query("appVersion") String appVersion, @Query("appVersionCode") int appVersionCode);

    @POST("sms/send")
    Observable<SendValidatePhoneResBean> sendValidatePhone(@Query("mobile") String phone, @Query("captcha") String captcha, @Query("captchaKey") String captchaKey, @Query("type") String type);

    @POST("sms/validate")
    Observable<ValidatePhoneResBean> validatePhone(@Query("mobile") String phone, @Query("code") String validateCode);

    @POST("login/phone")
    Observable<LoginInfo> phoneLogin(@Body PhoneLoginRequestBean phoneLoginRequestBean);

    @POST("login/password")
    Observable<LoginInfo> pwdLogin(@Body PwdLoginRequestBean pwdLoginRequestBean);

    @POST("password/set")
    Observable<SetInitialPwdResBean> setInitialPwd(@Query("password") String password);

    /**
     * This returns LoginInfo, like the two login calls, not a plain status bean.
     */
    @POST("password/reset")
    Observable<LoginInfo> resetPwd(@Body ResetPwdRequestBean resetPwdRequestBean);

    @POST("logout")
    Observable<LogoutResBean> logout(@Body LoginOutRequestBean loginOutRequestBean);

    @GET("user/info")
    Observable<UserInfo> getUserInfo();

    /**
     * All five updates post to the same user/info endpoint. They differ only in the body bean they
     * send.
     */
    @POST("user/info")
    Observable<UserInfo> updateNickName(@Body NickNameUpdateBean bean);

    @POST("user/info")
    Observable<UserInfo> updateProfession(@Body ProfessionUpdateBean bean);

    @POST("user/info")
    Observable<UserInfo> updateIndustry(@Body IndustryUpdateBean bean);

    @POST("user/info")
    Observable<UserInfo> updateRegion(@Body RegionUpdateBean bean);

    @POST("user/info")
    Observable<UserInfo> updateCompanyName(@Body CompanyNameUpdateBean bean);

    @GET("ads")
    Observable<AdBean> getAdList();

    @GET("banners")
    Observable<GetBannerImgsResBean> getBannerImgsRes();

    /**
     * The GET checks whether the sn is bound, and the POST below sends the same sn to register it.
     */
    @GET("devices/bound")
    Observable<CheckSnBundResBean> checkIfSnBund(@Query("sn") String sn);

    @POST("devices")
    Observable<UploadBleSnResBean> uploadBleSn(@Query("sn") String sn);

    @POST("records")
    Observable<NoDataResult> upLoadAsrRecordInfo(@Body UploadAsrRecordInfoRequestBean bean);

    /**
     * Path values are URL-encoded, so an id holding '/' stays one path segment.
     */
    @DELETE("records/{audioId}")
    Observable<NoDataResult> deleteAsrRecordToServer(@Path("audioId") String audioId);

    @GET("audio/config")
    Observable<AudioSrvConfigResponse> getAudioSrvConfig();

    /**
     * Three calls share the tasks endpoint. Which query parameters are present tells them apart:
     * none, page and size, or name.
     */
    @GET("tasks")
    Observable<OutRecordDisplayBean> getTaskList();

    @GET("tasks")
    Observable<OutRecordDisplayBean> getCompleteTaskList(@Query("page") int page, @Query("size") int size);

    @GET("tasks")
    Observable<OutRecordDisplayBean> searchTask(@Query("name") String taskName);

    @DELETE("tasks/{uid}")
    Observable<NoDataResult> deleteTask(@Path("uid") String uid);

    @GET("langs")
    Observable<LangListBean> getLangList();

    @GET("domains")
    Observable<DomainListBean> getDomainList(@Query("capkey") String capkey);

    @GET("audio/preview")
    Observable<PreviewData> getTransPreviewData(@Query("audioUid") String audioUid, @Query("capkey") String capkey);

    @POST("orders")
    Observable<ConfirmOrderResult> confirmOrder(@Body ConfirmOrderData confirmOrderData);

    /**
     * Each element of status is sent as its own status parameter, for example [1, 2] gives
     * status=1&status=2. An empty list sends none.
     */
    @GET("orders")
    Observable<GetOrdersResBean> getOrderList(@Query("page") int page, @Query("size") int size, @Query("status") List<Integer> status);

    /**
     * Orders are searched by taskName, while searchTask uses name.
     */
    @GET("orders")
    Observable<GetOrdersResBean> searchOrder(@Query("page") int page, @Query("size") int size, @Query("taskName") String taskName);

    @GET("orders/{uid}")
    Observable<GetOrderDetailResBean> getOrderDetail(@Path("uid") String uid);

    /**
     * Cancel is a POST to a sub-path, and deleteOrder is a DELETE on the order itself. They are
     * different operations.
     */
    @POST("orders/{uid}/cancel")
    Observable<BasicResBean> cancelOrder(@Path("uid") String uid);

    @DELETE("orders/{uid}")
    Observable<BasicResBean> deleteOrder(@Path("uid") String orderUid);

    @POST("orders/evaluation")
    Observable<NoDataResult> confirmEvaluation(@Body OrderEvaluationRequestBean orderEvaluationRequestBean);

    @GET("pay/duration")
    Observable<DurationPayInfo> getDurationPayInfo(@Query("taskId") String taskId);

    @POST("pay/price")
    Observable<PricePayInfo> getPricePayInfo(@Body PricePayInfoRequest pricePayInfoRequest);

    @POST("pay/order")
    Observable<PaymentResponse> confirmPayment(@Body PaymentRequest paymentRequest);

    @GET("pay/result")
    Observable<PaymentResult> getPaymentResult(@Query("orderId") String orderId);

    @GET("cards/usable")
    Observable<DurationCardCanUse> getDurationCardCanUse();

    @GET("cards")
    Observable<DurationCard> getDurationCardList();

    @GET("cards/mine")
    Observable<DurationCardHased> getCurrentDurationCardList();

    /**
     * The introduction endpoint is shared with getVipIntroduction. Only docType selects which
     * document comes back.
     */
    @GET("introduction")
    Observable<DurationCardIntroduction> getDurationCardIntroduction(@Query("docType") int docType);

    @GET("cards/{uid}")
    Observable<DurationCardRealTimeInfo> getDurationCardRealTimeInfo(@Path("uid") String timeLicenseUid);

    /**
     * This overload shares its name with the one above but hits a different endpoint. That one is
     * GET pay/duration by taskId returning DurationPayInfo; this one is POST pay/card returning
     * PaymentResponse.
     */
    @POST("pay/card")
    Observable<PaymentResponse> getDurationPayInfo(@Body DurationPayRequest durationPayRequest);

    @GET("cards/history")
    Observable<DurationCardBuyHistory> getDurationCardBuyHistory(@Query("page") int page, @Query("size") int size);

    @GET("vip")
    Observable<VipBean> getVipList();

    @GET("introduction")
    Observable<VipIntroduction> getVipIntroduction(@Query("docType") int docType);

    /**
     * Passing a null licenseTypeUid omits the parameter and so sends exactly the request
     * getMyVipRight sends.
     */
    @GET("vip/rights")
    Observable<VipRight> getVipRight(@Query("licenseTypeUid") String licenseTypeUid);

    @GET("vip/rights")
    Observable<VipRight> getMyVipRight();

    @GET("vip/{uid}")
    Observable<VipRealTimeInfo> getVipRealTimeInfo(@Path("uid") String vipLicenseUid);

    @POST("pay/vip")
    Observable<PaymentResponse> getVipPayInfo(@Body VipPayRequest vipPayRequest);

    /**
     * The current_page argument goes out under the query name page.
     */
    @GET("vip/history")
    Observable<VipBuyHistory> getVipBuyHistory(@Query("page") int current_page, @Query("size") int size);

    @POST("exchange")
    Observable<ExchangeRightsResult> exchangeRight(@Body ExchangeRightRequest exchangeRightRequest);

    @GET("ailab/features")
    Observable<AiLaboratoryFeatureBean> getAiLabFeature();

    @GET("share/url")
    Observable<ShareUrl> getShareUrl();

    @GET("share/invites")
    Observable<ShareInviteRecord> getShareInviteRecord();

    @POST("share/success")
    Observable<NoDataResult> postShareSuccess();

    @GET("tasks/{uid}/info")
    Observable<OutRecordInfo> getOutRecordInfo(@Path("uid") String jobUid);

    /**
     * The name goes in the query string and the subtitles list is the request body, in list order.
     */
    @PUT("tasks/{uid}/subtitles")
    Observable<OutUpdateResponse> updateOutRecord(@Path("uid") String jobUid, @Query("name") String name, @Body List<AsrSentence> subtitles);

    @GET("mt/property")
    Observable<com.velvalia.hcicloud_translater.model.MTPropertyResBean> getMTProperty();

    /**
     * The property and jobUid go in the query string, and the sentences list is the body.
     */
    @POST("mt")
    Observable<com.velvalia.hcicloud_translater.model.StartMTResBean> startMT(@Query("property") String property, @Query("jobUid") String jobUid, @Body List<AsrSentence> sentences);

    @GET("mt/{uid}")
    Observable<com.velvalia.hcicloud_translater.model.CheckMTStatusResBean> checkMTStatus(@Path("uid") String mtUid);
}
