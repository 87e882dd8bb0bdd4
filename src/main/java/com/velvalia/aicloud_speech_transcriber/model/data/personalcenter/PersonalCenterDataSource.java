/*
 * Reads and writes the user profile in local storage through the UserInfoManager singleton, and
 * sends profile edits to the server through ApiService. The two paths are independent:
 * updateUserInfo does not save anything locally. A caller that wants the local copy refreshed must
 * call saveUserInfoLocal itself.
 */
package com.velvalia.aicloud_speech_transcriber.model.data.personalcenter;

import com.velvalia.aicloud_speech_transcriber.model.ApiService;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.common.model.UserData;
import com.velvalia.common.model.UserInfo;

import app.net.RetrofitClient;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 个人中心数据源
 *
 */
public final class PersonalCenterDataSource {


    /**
     * 从本地获取用户信息
     */
    @Nullable
    public final UserInfo getUserInfoLocal() {
        // Annotated as nullable, so callers must handle a missing profile.
        return UserInfoManager.Companion.getInstance().getUserInfo();
    }

    /**
     * 将用户信息保存到本地
     */
    public final void saveUserInfoLocal(@NotNull UserInfo userInfo) {
        Intrinsics.checkParameterIsNotNull(userInfo, "userInfo");
        UserInfoManager.Companion.getInstance().saveUserInfo(userInfo);
    }


    /**
     * 更新用户信息，每次只提交第一个非空的字段
     * @param userInfo 用户的基本信息
     * @return 没有可更新的字段时返回 null
     */
    @Nullable
    public final Observable<UserInfo> updateUserInfo(@NotNull UserData userInfo) {
        Intrinsics.checkParameterIsNotNull(userInfo, "userInfo");
        // Fields are tried in a fixed order: profession, industry, province, company name,
        // nickname. Only the first non-null one is sent; for example, with industry and nickname
        // both set only updateIndustry is called and the nickname is dropped.
        if(userInfo.getProfession() != null){
            return RetrofitClient.getInstance().create(ApiService.class)
                    .updateProfession(new ProfessionUpdateBean(userInfo.getProfession()));
        } else if(userInfo.getIndustry() != null){
            return RetrofitClient.getInstance().create(ApiService.class)
                    .updateIndustry(new IndustryUpdateBean(userInfo.getIndustry()));
        } else if(userInfo.getProvince() != null){
            RegionUpdateBean updateBean = new RegionUpdateBean(userInfo.getProvince());
            // City is attached only together with a province; a city without a province never
            // enters this branch and is not sent.
            if(userInfo.getCity() != null){
                updateBean.setCity(userInfo.getCity());
            }
            return RetrofitClient.getInstance().create(ApiService.class)
                    .updateRegion(updateBean);
        } else if(userInfo.getCompanyName() != null){
            return RetrofitClient.getInstance().create(ApiService.class)
                    .updateCompanyName(new CompanyNameUpdateBean(userInfo.getCompanyName()));
        } else if(userInfo.getNickname() != null){
            return RetrofitClient.getInstance().create(ApiService.class)
                    .updateNickName(new NickNameUpdateBean(userInfo.getNickname()));
        } else {
         // Every checked field was null, so no request is built; callers must null-check the
         // result before subscribing.
         return null;
        }
    }

}
