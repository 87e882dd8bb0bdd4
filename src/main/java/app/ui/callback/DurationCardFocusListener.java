/*
 * Reacts when the focused item in the duration card list changes. It looks up the Info at that
 * position in the activity's current DurationCard, stores it as the selected info, and then asks
 * the activity to display it.
 */
package app.ui.callback;

import app.sylerio.adapter.FocusHost;
import common.util.Logger;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCard;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.Info;
import com.velvalia.aicloud_speech_transcriber.view.activity.BuyDurationCardActivity;

public final class DurationCardFocusListener implements FocusHost.OnItemFocusChangeListener {
    public final BuyDurationCardActivity activity;

    public DurationCardFocusListener(BuyDurationCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemFocusChanged(int position) {
        Info info;
        Logger.log(new Object[]{BuyDurationCardActivity.getLogTag(this.activity), "onFocused:" + position});
        BuyDurationCardActivity buyDurationCardActivity = this.activity;
        DurationCard durationCard = this.activity.getDurationCard();
        // A missing card, data or list leaves the selection null, and that null is still stored
        // and passed to the display call.
        if (durationCard == null || durationCard.getData() == null || durationCard.getData().getList() == null) {
            info = null;
        } else {
            // The position indexes the list directly; a position outside the list throws rather
            // than clearing the selection.
            info = durationCard.getData().getList().get(position);
        }
        BuyDurationCardActivity.setSelectedInfo(buyDurationCardActivity, info);
        BuyDurationCardActivity buyDurationCardActivity2 = this.activity;
        // The selection is read back from the activity after being set, so the display shows
        // exactly the stored value.
        BuyDurationCardActivity.showSelectedInfo(buyDurationCardActivity2, BuyDurationCardActivity.getSelectedInfo(buyDurationCardActivity2));

    }

}
