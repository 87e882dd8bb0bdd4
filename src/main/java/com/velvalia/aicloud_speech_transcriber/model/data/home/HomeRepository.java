package com.velvalia.aicloud_speech_transcriber.model.data.home;

import com.torsatec.penblesdk.entity.BleDevice;
import com.velvalia.aicloud_speech_transcriber.model.data.home.net.GetBannerImgsResBean;
import com.velvalia.aicloud_speech_transcriber.model.data.home.net.UploadBleSnResBean;

import io.reactivex.Observable;

/**
 * Pass-through to HomeDataSource, with no caching, scheduler or error handling added on the way.
 */
public final class HomeRepository {
    public final HomeDataSource homeDataSource;

    public HomeRepository(HomeDataSource homeDataSource) {
        this.homeDataSource = homeDataSource;
    }

    public final Observable<GetBannerImgsResBean> getBannerImgsRes() {
        return homeDataSource.getBannerImgsRes();
    }

    public final Observable<CheckSnBundResBean> checkIfSnBund(BleDevice bleDevice) {
        return homeDataSource.checkIfSnBund(bleDevice);
    }

    public final Observable<UploadBleSnResBean> uploadBleSn(BleDevice bleDevice) {
        return homeDataSource.uploadBleSn(bleDevice);
    }

    public final void saveBundSn(BleDevice bleDevice) {
        homeDataSource.saveBundSn(bleDevice);
    }

    /**
     * Returns only the last SN saved by saveBundSn, because there is one key and each save
     * overwrites it.
     */
    public final String getBundBleDevicesSn() {
        return homeDataSource.getBundBleDevicesSn();
    }

    public final void saveDeviceInfo(BleDevice bleDevice) {
        homeDataSource.saveDeviceInfo(bleDevice);
    }
}
