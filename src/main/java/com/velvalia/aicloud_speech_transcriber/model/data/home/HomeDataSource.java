package com.velvalia.aicloud_speech_transcriber.model.data.home;

import com.google.gson.Gson;
import com.torsatec.penblesdk.entity.BleDevice;
import com.velvalia.aicloud_speech_transcriber.model.ApiService;
import com.velvalia.aicloud_speech_transcriber.model.data.home.net.GetBannerImgsResBean;
import com.velvalia.aicloud_speech_transcriber.model.data.home.net.UploadBleSnResBean;

import app.common.util.AppContext;
import app.common.util.SpUtils2;
import app.net.RetrofitClient;
import io.reactivex.Observable;

/** 首页数据：轮播图、录音笔绑定走网络，已连接/已绑定的笔存本地 */
public final class HomeDataSource {
    /**
     * A new service proxy is made on every call; each method returns its own request Observable.
     */
    private ApiService api() {
        return RetrofitClient.getInstance().create(ApiService.class);
    }

    private SpUtils2 sp() {
        return SpUtils2.getInstance(AppContext.Companion.getInstance().getContext());
    }

    public final Observable<GetBannerImgsResBean> getBannerImgsRes() {
        return api().getBannerImgsRes();
    }

    public final Observable<CheckSnBundResBean> checkIfSnBund(BleDevice bleDevice) {
        // Only the serial number is sent; a null device throws here before any request is built.
        return api().checkIfSnBund(bleDevice.getSerialNumber());
    }

    public final Observable<UploadBleSnResBean> uploadBleSn(BleDevice bleDevice) {
        return api().uploadBleSn(bleDevice.getSerialNumber());
    }

    public final void saveBundSn(BleDevice bleDevice) {
        // Single key: saving a new bound SN overwrites the previous one, and getBundBleDevicesSn
        // reads the same key.
        sp().putString("key_ble_bund_device_sn", bleDevice.getSerialNumber());
    }

    public final String getBundBleDevicesSn() {
        return sp().getString("key_ble_bund_device_sn");
    }

    public final void saveDeviceInfo(BleDevice bleDevice) {
        // Stores the whole device as JSON, not just the SN, under a key separate from the bound-SN
        // key.
        sp().putString("key_ble_connected_device_sn", new Gson().toJson(bleDevice));
    }
}
