package com.velvalia.aicloud_speech_transcriber.model.data.main;

/**
 * 一条广告。adType 100 新用户、102 活动弹窗、200 首页；jumpLogin 1 直接打开、2 先登录；
 * needLogin 1 未登录、2 已登录、3 都显示；needVip 1 非会员、2 会员、3 不限；timesType 2 每天、3 每次
 */
public final class Ad {
    /**
     * An absent key reads as 0 in these int fields, which matches none of the codes listed in the
     * class comment.
     */
    public int adType;
    public String image;
    public String linkUrl;
    public String url;
    public String checkUrl;
    public int jumpLogin;
    public int needLogin;
    public int needVip;
    public int timesType;

    public int getAdType() {
        return adType;
    }

    public String getImage() {
        return image;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getCheckUrl() {
        return checkUrl;
    }

    public int getJumpLogin() {
        return jumpLogin;
    }

    public int getNeedLogin() {
        return needLogin;
    }

    public int getNeedVip() {
        return needVip;
    }

    public int getTimesType() {
        return timesType;
    }
}
