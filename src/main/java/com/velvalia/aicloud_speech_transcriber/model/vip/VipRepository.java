package com.velvalia.aicloud_speech_transcriber.model.vip;

import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponse;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.VipPayRequest;

import io.reactivex.Observable;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {"\0R\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bJ\u001c\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u000b0\b2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\rJ\u0014\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u00100\b2\u0006\u0010\u0011\u001a\u00020\rJ\f\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00130\bJ\u0014\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00150\b2\u0006\u0010\u0016\u001a\u00020\u0017J\u0014\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\u00190\b2\u0006\u0010\u001a\u001a\u00020\u001bJ\u0014\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\t0\b2\u0006\u0010\u001d\u001a\u00020\u001bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u001e"}, d2 = {"Lcom/velvalia/aicloud_speech_transcriber/model/vip/VipRepository;", "", "httpDataSource", "Lcom/velvalia/aicloud_speech_transcriber/model/vip/VipHttpDataSource;", "(Lcom/velvalia/aicloud_speech_transcriber/model/vip/VipHttpDataSource;)V", "getHttpDataSource", "()Lcom/velvalia/aicloud_speech_transcriber/model/vip/VipHttpDataSource;", "getMyVipRight", "Lio/reactivex/Observable;", "Lcom/velvalia/aicloud_speech_transcriber/model/vip/VipRight;", "getVipBuyHistory", "Lcom/velvalia/aicloud_speech_transcriber/model/vip/VipBuyHistory;", "current_page", "", "size", "getVipIntroduction", "Lcom/velvalia/aicloud_speech_transcriber/model/vip/VipIntroduction;", "docType", "getVipList", "Lcom/velvalia/aicloud_speech_transcriber/model/vip/VipBean;", "getVipPayInfo", "Lcom/velvalia/aicloud_speech_transcriber/model/data/pay/PaymentResponse;", "payRequest", "Lcom/velvalia/aicloud_speech_transcriber/model/data/pay/VipPayRequest;", "getVipRealTimeInfo", "Lcom/velvalia/aicloud_speech_transcriber/model/vip/VipRealTimeInfo;", "vipLicenseUid", "", "getVipRight", "licenseTypeUid", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
public final class VipRepository {

    @NotNull
    public final VipHttpDataSource httpDataSource;

    public VipRepository(@NotNull VipHttpDataSource httpDataSource) {
        Intrinsics.checkNotNullParameter(httpDataSource, "httpDataSource");
        this.httpDataSource = httpDataSource;
    }

    @NotNull
    public final VipHttpDataSource getHttpDataSource() {
        return this.httpDataSource;
    }

    @NotNull
    public final Observable<VipRight> getMyVipRight() {
        return this.httpDataSource.getMyVipRight();
    }

    @NotNull
    public final Observable<VipBuyHistory> getVipBuyHistory(int current_page, int size) {
        return this.httpDataSource.getVipBuyHistory(current_page, size);
    }

    @NotNull
    public final Observable<VipIntroduction> getVipIntroduction(int docType) {
        return this.httpDataSource.getVipIntroduction(docType);
    }

    @NotNull
    public final Observable<VipBean> getVipList() {
        return this.httpDataSource.getVipList();
    }

    @NotNull
    public final Observable<PaymentResponse> getVipPayInfo(@NotNull VipPayRequest payRequest) {
        Intrinsics.checkNotNullParameter(payRequest, "payRequest");
        return this.httpDataSource.getVipPayInfo(payRequest);
    }

    @NotNull
    public final Observable<VipRealTimeInfo> getVipRealTimeInfo(@NotNull String vipLicenseUid) {
        Intrinsics.checkNotNullParameter(vipLicenseUid, "vipLicenseUid");
        return this.httpDataSource.getVipRealTimeInfo(vipLicenseUid);
    }

    @NotNull
    public final Observable<VipRight> getVipRight(@NotNull String licenseTypeUid) {
        Intrinsics.checkNotNullParameter(licenseTypeUid, "licenseTypeUid");
        return this.httpDataSource.getVipRight(licenseTypeUid);
    }
}
