package com.velvalia.aicloud_speech_transcriber.model.vip;

import com.velvalia.aicloud_speech_transcriber.model.ApiService;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponse;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.VipPayRequest;

import app.net.RetrofitClient;

import io.reactivex.Observable;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {"\0L\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\f\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004J\u001c\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00070\u00042\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\tJ\u0014\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\f0\u00042\u0006\u0010\r\u001a\u00020\tJ\f\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u000f0\u0004J\u0014\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00110\u00042\u0006\u0010\u0012\u001a\u00020\u0013J\u0014\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00150\u00042\u0006\u0010\u0016\u001a\u00020\u0017J\u0014\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\u00050\u00042\u0006\u0010\u0019\u001a\u00020\u0017\u00a8\u0006\u001a"}, d2 = {"Lcom/velvalia/aicloud_speech_transcriber/model/vip/VipHttpDataSource;", "", "()V", "getMyVipRight", "Lio/reactivex/Observable;", "Lcom/velvalia/aicloud_speech_transcriber/model/vip/VipRight;", "getVipBuyHistory", "Lcom/velvalia/aicloud_speech_transcriber/model/vip/VipBuyHistory;", "current_page", "", "size", "getVipIntroduction", "Lcom/velvalia/aicloud_speech_transcriber/model/vip/VipIntroduction;", "docType", "getVipList", "Lcom/velvalia/aicloud_speech_transcriber/model/vip/VipBean;", "getVipPayInfo", "Lcom/velvalia/aicloud_speech_transcriber/model/data/pay/PaymentResponse;", "payRequest", "Lcom/velvalia/aicloud_speech_transcriber/model/data/pay/VipPayRequest;", "getVipRealTimeInfo", "Lcom/velvalia/aicloud_speech_transcriber/model/vip/VipRealTimeInfo;", "vipLicenseUid", "", "getVipRight", "licenseTypeUid", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
public final class VipHttpDataSource {
    @NotNull
    public final Observable<VipRight> getMyVipRight() {
        return RetrofitClient.getInstance().create(ApiService.class).getMyVipRight();
    }

    @NotNull
    public final Observable<VipBuyHistory> getVipBuyHistory(int current_page, int size) {
        return RetrofitClient.getInstance().create(ApiService.class).getVipBuyHistory(current_page, size);
    }

    @NotNull
    public final Observable<VipIntroduction> getVipIntroduction(int docType) {
        return RetrofitClient.getInstance().create(ApiService.class).getVipIntroduction(docType);
    }

    @NotNull
    public final Observable<VipBean> getVipList() {
        return RetrofitClient.getInstance().create(ApiService.class).getVipList();
    }

    @NotNull
    public final Observable<PaymentResponse> getVipPayInfo(@NotNull VipPayRequest payRequest) {
        Intrinsics.checkNotNullParameter(payRequest, "payRequest");
        return RetrofitClient.getInstance().create(ApiService.class).getVipPayInfo(payRequest);
    }

    @NotNull
    public final Observable<VipRealTimeInfo> getVipRealTimeInfo(@NotNull String vipLicenseUid) {
        Intrinsics.checkNotNullParameter(vipLicenseUid, "vipLicenseUid");
        return RetrofitClient.getInstance().create(ApiService.class).getVipRealTimeInfo(vipLicenseUid);
    }

    @NotNull
    public final Observable<VipRight> getVipRight(@NotNull String licenseTypeUid) {
        Intrinsics.checkNotNullParameter(licenseTypeUid, "licenseTypeUid");
        return RetrofitClient.getInstance().create(ApiService.class).getVipRight(licenseTypeUid);
    }
}
