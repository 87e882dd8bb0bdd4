package core.app.ui.setup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.core.ActivityStack;

/** Keeps app.core.ActivityStack in step with the activities' lifecycle. */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // An activity is added on both create and resume, so addActivity gets the same activity
        // more than once.
        ActivityStack.getInstance().addActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removal happens only on destroy, so paused and stopped activities stay listed.
        ActivityStack.getInstance().removeActivity(activity);
    }
}
