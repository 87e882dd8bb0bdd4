package com.velvalia.aicloud_speech_transcriber.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.hcicloud_translater.TranslateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.backend.BackendServer;

public class AiLaboratoryActivityTest extends WithBackend {
    /** No feature enabled: "developing". Two enabled: only the translate one (type 10001) gets a card, which opens the translate screen. */
    @Test
    public void translateCardOpensTheTranslateScreen() throws Exception {
        // With no features enabled, only the "developing" view shows and no cards are added.
        BackendServer.setFeatures("[]");
        AiLaboratoryActivity empty = Robolectric.buildActivity(AiLaboratoryActivity.class).setup().get();
        waitFor(() -> empty.findViewById(R.id.rl_developing).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.rl_developing).getVisibility());
        assertEquals(0, ((LinearLayout) empty.findViewById(R.id.ll_features)).getChildCount());
        // 10002 comes first but gets no card, so the single card at index 0 must be the 10001 one.
        BackendServer.setFeatures("[{\"type\":10002},{\"type\":10001}]");
        AiLaboratoryActivity lab = Robolectric.buildActivity(AiLaboratoryActivity.class).setup().get();
        LinearLayout features = lab.findViewById(R.id.ll_features);
        waitFor(() -> features.getChildCount() > 0);
        assertEquals(1, features.getChildCount());
        assertEquals(View.GONE, lab.findViewById(R.id.rl_developing).getVisibility());
        features.getChildAt(0).performClick();
        assertEquals(TranslateActivity.class.getName(), shadowOf(lab).getNextStartedActivity().getComponent().getClassName());
    }
}
