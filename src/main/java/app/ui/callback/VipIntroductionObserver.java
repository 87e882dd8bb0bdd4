/*
 * Fills the introduction section of VipUpgradeActivity from the VIP introduction request.
 * Subscribe sets the activity's introduction-loading flag, and Success and Error clear it. Each
 * case then calls updateLoadingState, which VipRightObserver2 also calls after setting its own
 * vip-right flag. Success with a non-empty list shows only the first Introduction's title and
 * content.
 */
package app.ui.callback;

import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.vip.Introduction;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipIntroduction;
import com.velvalia.aicloud_speech_transcriber.view.activity.VipUpgradeActivity;

import app.core.SpannableUtil;
import common.util.Logger;
import androidx.lifecycle.Observer;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import com.velvalia.aicloud_speech_transcriber.R;

public final class VipIntroductionObserver implements Observer {
    public final VipUpgradeActivity activity;

    public void onChanged(@Nullable Result<VipIntroduction> result) {
        if (result instanceof Result.Success) {
            Logger.debug(new Object[]{VipUpgradeActivity.getTag(activity), result.toString()});
            // An empty list leaves title and content as they were, but the loading flag is still
            // cleared.
            if (!((VipIntroduction) ((Result.Success) result).getData()).getData().isEmpty()) {
                TextView titleView = (TextView) activity.findViewById(R.id.tv_duration_card_introduction_title);
                Intrinsics.checkNotNullExpressionValue(titleView, "tv_duration_card_introduction_title");
                titleView.setText(((Introduction) ((VipIntroduction) ((Result.Success) result).getData()).getData().get(0)).getTitle());
                // Content goes through applyParagraphSpacing with the fixed arguments 1.5F and
                // 1.3F rather than a plain setText.
                SpannableUtil.applyParagraphSpacing(activity.getActivityContext(), (TextView) activity.findViewById(R.id.tv_duration_card_introduction), ((Introduction) ((VipIntroduction) ((Result.Success) result).getData()).getData().get(0)).getContent(), 1.5F, 1.3F);
            }

            // The flag is changed before updateLoadingState so that call sees the new value; the
            // other branches keep the same order.
            VipUpgradeActivity.setIntroductionLoading(activity, false);
            VipUpgradeActivity.updateLoadingState(activity);
        } else if (result instanceof Result.Error) {
            Logger.debug(new Object[]{VipUpgradeActivity.getTag(activity), result.toString()});
            VipUpgradeActivity.setIntroductionLoading(activity, false);
            VipUpgradeActivity.updateLoadingState(activity);
        } else if (result instanceof Result.Subscribe) {
            Logger.debug(new Object[]{VipUpgradeActivity.getTag(activity), "Result.Subscribe"});
            VipUpgradeActivity.setIntroductionLoading(activity, true);
            VipUpgradeActivity.updateLoadingState(activity);
        }

    }

    @Override
    public void onChanged(Object o) {
        // This is the untyped Observer entry point; a value that is not a Result throws
        // ClassCastException.
        onChanged((Result) o);
    }

    public VipIntroductionObserver(VipUpgradeActivity activity) {
        this.activity = activity;
    }
}
