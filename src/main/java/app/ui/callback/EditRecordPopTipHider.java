/*
 * Click listener that hides the edit record activity's pop tip layout when the view it is attached
 * to is clicked.
 */
package app.ui.callback;

import android.view.View;
import android.widget.RelativeLayout;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

import kotlin.jvm.internal.Intrinsics;
import com.velvalia.aicloud_speech_transcriber.R;

public final class EditRecordPopTipHider implements View.OnClickListener {

    public final EditRecordActivity activity;

    public EditRecordPopTipHider(final EditRecordActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        RelativeLayout newTipView = (RelativeLayout) activity.findViewById(
                R.id.rl_pop_tip);
        Intrinsics.checkNotNullExpressionValue(newTipView, "rl_pop_tip");
        // INVISIBLE rather than GONE keeps the tip's space in the layout, so surrounding views do
        // not shift.
        newTipView.setVisibility(View.INVISIBLE);
        return;
    }
}
