package com.velvalia.aicloud_speech_transcriber.model.data.personalcenter;

import com.velvalia.common.model.UserData;
import com.velvalia.common.model.UserInfo;
import io.reactivex.Observable;

/** 个人中心仓库，转交给 PersonalCenterDataSource */
public final class PersonalCenterRepository {
    public final PersonalCenterDataSource dataSource;

    public PersonalCenterRepository(PersonalCenterDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public final UserInfo getUserInfoLocal() {
        return dataSource.getUserInfoLocal();
    }

    /**
     * Takes UserData but emits UserInfo; this method does not call updateUserInfoLocal itself.
     */
    public final Observable<UserInfo> updateUserInfo(UserData userInfo) {
        return dataSource.updateUserInfo(userInfo);
    }

    /**
     * Only writes the local copy through saveUserInfoLocal; the server is not contacted.
     */
    public final void updateUserInfoLocal(UserInfo userInfo) {
        dataSource.saveUserInfoLocal(userInfo);
    }
}
