package com.velvalia.aicloud_speech_transcriber.model.data.home.net;

import java.util.List;

/**
 * 首页轮播图接口返回
 */
public final class GetBannerImgsResBean {
    public int code;
    public String message;
    /**
     * May be null when the response has no list, so check it before iterating.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一张轮播图；needLogin 1 未登录、2 已登录、3 都显示；jumpLogin 1 直接打开、2 先登录
     */
    public static final class DataBean {
        public String image;
        public String url;
        public int jumpLogin;
        /**
         * An absent key reads as 0, the int default, which matches none of the documented codes.
         */
        public int needLogin;

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        public int getJumpLogin() {
            return jumpLogin;
        }

        public int getNeedLogin() {
            return needLogin;
        }
    }
}
