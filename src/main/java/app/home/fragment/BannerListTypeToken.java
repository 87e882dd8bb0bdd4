package app.home.fragment;

import com.google.gson.reflect.TypeToken;
import com.velvalia.aicloud_speech_transcriber.model.data.home.net.GetBannerImgsResBean;

import java.util.List;

/**
 * banner图片类型
 */
public final class BannerListTypeToken extends TypeToken<List<? extends GetBannerImgsResBean.DataBean>> {

}
