/*
 * When focus moves to a VIP option, picks the VipInfo at that position from the Success result the
 * list was built from. It stores that VipInfo as the selected VIP on VipUpgradeActivity, then
 * binds it and updates the shown price.
 */
package app.ui.callback;

import app.sylerio.adapter.VipListAdapter;
import common.util.Logger;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipBean;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipInfo;
import com.velvalia.aicloud_speech_transcriber.view.activity.VipUpgradeActivity;

public final class VipFocusListener implements VipListAdapter.OnItemFocusChangeListener {
    public final VipListObserver holder;
    /**
     * Expected to be a Result.Success holding a VipBean; VipListObserver creates this listener in
     * its Success branch, so the cast in the handler holds there.
     */
    public final Result result;

    public VipFocusListener(VipListObserver holder, Result result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public void onItemFocusChanged(int position) {
        Logger.log(new Object[]{VipUpgradeActivity.getLogTag(this.holder.activity), "onFocused:" + position});
        // A position outside the list throws from the list lookup.
        VipUpgradeActivity.setSelectedVip(this.holder.activity, (VipInfo) ((VipBean) ((Result.Success) this.result).getData()).getData().getList().get(position));
        // Both calls read the selection back from the activity, so they see the value just stored.
        VipUpgradeActivity.bindSelectedVip(this.holder.activity, VipUpgradeActivity.getSelectedVip(this.holder.activity));
        VipUpgradeActivity.updateSelectedPrice(this.holder.activity, VipUpgradeActivity.getSelectedVip(this.holder.activity));
    }
}
