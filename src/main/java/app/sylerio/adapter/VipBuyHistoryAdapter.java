package app.sylerio.adapter;

import android.content.Context;

import com.velvalia.aicloud_speech_transcriber.model.vip.VipBuyHistory;

public final class VipBuyHistoryAdapter extends BuyHistoryAdapter {
    /**
     * VIP purchases use the same rows and layout as duration card purchases.
     */
    public VipBuyHistoryAdapter(Context context, VipBuyHistory history) {
        super(context, history.getData().getList());
    }
}
