package kotlinx.android.synthetic.main;

import android.app.Activity;
import android.view.View;

/** findViewById for the synthetic view properties; unannotated, so Kotlin sees a platform type as the removed plugin gave. */
public final class ViewFinder {
    public static <T extends View> T find(Activity activity, int id) {
        // Returns null when the id is not in the current layout.
        return activity.findViewById(id);
    }

    public static <T extends View> T find(View root, int id) {
        // A null root gives null instead of throwing.
        return root == null ? null : root.<T>findViewById(id);
    }
}
