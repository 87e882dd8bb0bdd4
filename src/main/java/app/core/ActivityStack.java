package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** Live activities in resume order, fed by AppLifecycleCallbacks; the last one is the current. */
public final class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        // Removing it first moves a resumed activity to the end instead of listing it twice.
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public synchronized Activity getCurrentActivity() {
        // Returns null when no activity is live.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void startActivityFrom(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public void startActivityWithIntent(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting from a context that is not an Activity requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void startActivityByClass(Context context, Class<?> clazz) {
        startActivityWithIntent(context, new Intent(context, clazz));
    }

    public synchronized void finishActivitiesOf(Class<?> clazz) {
        // Iterates over a copy so the list can change while activities are finishing.
        for (Activity activity : new ArrayList<>(activities)) {
            // Only the exact class matches, so subclasses stay open.
            if (activity.getClass() == clazz) {
                activity.finish();
            }
        }
    }

    public void finishActivity(Class<?> clazz) {
        finishActivitiesOf(clazz);
    }

    public synchronized void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
