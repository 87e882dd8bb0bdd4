package com.velvalia.aicloud_speech_transcriber.model.data.createorder;

/**
 * 一个转写语种；show 1 可试听预览，0 不可
 */
public final class LangBean {
    public String capKey;
    public String name;
    public String remark;
    /**
     * Compare with 1 to allow a preview. A missing value reads as 0, meaning no preview.
     */
    public int show;

    public String getCapKey() {
        return capKey;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public int getShow() {
        return show;
    }
}
