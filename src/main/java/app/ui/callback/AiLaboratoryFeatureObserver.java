/*
 * Reacts to the feature list result for the AI laboratory screen by switching between a
 * development placeholder and a feature list. A Subscribe result shows the activity's loading
 * indicator, and a Success or Error result hides it. A Success with at least one feature hides the
 * placeholder, shows the feature container and inflates one clickable row for each feature of type
 * 10001. An empty list or an Error shows the placeholder instead. Each row's click goes to
 * AiTransClickListener, which reaches the activity through this observer's activity field.
 */
package app.ui.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.ailaboratory.AiLaboratoryFeatureBean;
import com.velvalia.aicloud_speech_transcriber.model.ailaboratory.Feature;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.view.activity.AiLaboratoryActivity;
import app.common.util.DensityUtil;
import common.util.Logger;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;

public final class AiLaboratoryFeatureObserver implements Observer<Result<AiLaboratoryFeatureBean>> {
    /**
     * Host screen. Its views are looked up by id on every change, and AiTransClickListener reads
     * it to get a context.
     */
    public final AiLaboratoryActivity activity;

    public AiLaboratoryFeatureObserver(AiLaboratoryActivity aiLaboratoryActivity) {
        this.activity = aiLaboratoryActivity;
    }

    @Override
    public void onChanged(@Nullable Result<AiLaboratoryFeatureBean> result) {
        // A null result, or any other Result subtype, matches none of the branches and leaves the
        // screen unchanged.
        if (result instanceof Result.Success) {
            Logger.log(AiLaboratoryActivity.getLogTag(activity), "" + result.toString());
            AiLaboratoryActivity.access$callHideLoading(activity);
            // Checks the list inside the bean. Any feature at all switches to the list view, even
            // one without type 10001; in that case the container is shown but no row is added.
            if (!((Result.Success<AiLaboratoryFeatureBean>) result).getData().getData().isEmpty()) {
                RelativeLayout relativeLayout = activity.findViewById(R.id.rl_developing);
                Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "rl_developing");
                relativeLayout.setVisibility(View.GONE);
                LinearLayout resView = activity.findViewById(R.id.ll_features);
                Intrinsics.checkExpressionValueIsNotNull(resView, "ll_features");
                resView.setVisibility(View.VISIBLE);
                Iterator<Feature> iterator = ((Result.Success<AiLaboratoryFeatureBean>) result).getData().getData().iterator();
                while (iterator.hasNext()) {
                    Feature feature = iterator.next();
                    if (feature.getType() == 10001) {
                        // Inflating with a null parent means the row's own root layout parameters
                        // are not applied, so the explicit params below set its size.
                        View view = LayoutInflater.from(AiLaboratoryActivity.getContext(activity)).inflate(R.layout.item_ai_trans, null);
                        // The row fills the container width and is 88 dp tall, with a 33 dp gap
                        // above it, both converted to pixels for the current screen density.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(88f));
                        layoutParams.topMargin = DensityUtil.dpToPx(33f);
                        LinearLayout linearLayout = activity.findViewById(R.id.ll_features);
                        linearLayout.addView(view, layoutParams);
                        view.setOnClickListener(new AiTransClickListener(this));
                    }
                }

            } else {
                // An empty feature list shows the placeholder and hides the feature container, the
                // same layout as the Error branch.
                RelativeLayout relativeLayout = activity.findViewById(R.id.rl_developing);
                Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "rl_developing");
                relativeLayout.setVisibility(View.VISIBLE);
                LinearLayout resView = activity.findViewById(R.id.ll_features);
                Intrinsics.checkExpressionValueIsNotNull(resView, "ll_features");
                resView.setVisibility(View.GONE);
            }

        } else if (result instanceof Result.Error) {

            Logger.log(AiLaboratoryActivity.getLogTag(activity), "" + result.toString());
            AiLaboratoryActivity.access$callHideLoading(activity);
            RelativeLayout relativeLayout = activity.findViewById(R.id.rl_developing);
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "rl_developing");
            relativeLayout.setVisibility(View.VISIBLE);
            LinearLayout resView = activity.findViewById(R.id.ll_features);
            Intrinsics.checkExpressionValueIsNotNull(resView, "ll_features");
            resView.setVisibility(View.GONE);

        } else if (result instanceof Result.Subscribe) {
            // Subscribe marks a request in progress, so only the loading indicator changes and the
            // views are left as they are.
            Logger.log(AiLaboratoryActivity.getLogTag(activity), "Result.Subscribe");
            AiLaboratoryActivity.access$callShowLoading(activity);
        }
    }
}
