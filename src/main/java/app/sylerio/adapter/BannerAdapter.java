package app.sylerio.adapter;

import com.bumptech.glide.Glide;
import com.velvalia.aicloud_speech_transcriber.model.data.home.net.GetBannerImgsResBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/** 首页轮播图：按图片地址加载 */
public final class BannerAdapter extends BannerImageAdapter<GetBannerImgsResBean.DataBean> {
    public BannerAdapter(List<GetBannerImgsResBean.DataBean> data) {
        super(data);
    }

    @Override
    public void onBindView(BannerImageHolder holder, GetBannerImgsResBean.DataBean data, int position, int size) {
        // Each banner shows just its image, loaded by Glide from getImage into the holder's image
        // view, scoped to the item view's host.
        Glide.with(holder.itemView).load(data.getImage()).into(holder.imageView);
    }
}
