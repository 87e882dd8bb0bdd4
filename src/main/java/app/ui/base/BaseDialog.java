/*
 * Dialog base that makes showing and dismissing fail quietly instead of crashing. The constructor
 * stores the context and calls the subclass hook initDialog right away. show goes ahead only when
 * the dialog's context unwraps to an activity that is still alive, on the main thread, and the
 * dialog is not already showing. Exceptions from show and dismiss are logged rather than thrown.
 * onStart forwards to the optional onStartInternal hook.
 */
package app.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentActivity;

import common.util.Logger;

public abstract class BaseDialog extends Dialog {
    /**
     * The context as passed in. show checks getContext() instead, the dialog's own context, which
     * findActivity unwraps.
     */
    public Context context;

    public abstract void initDialog();

    public void onStartInternal() {
    }

    public BaseDialog(@NonNull Context context2) {
        // Theme 0 lets Dialog pick its default theme.
        this(context2, 0);
    }

    public BaseDialog(Context context2, @StyleRes int i) {
        super(context2, i);
        this.context = context2;
        // Runs while the BaseDialog constructor is still executing, before a subclass's field
        // initializers and constructor body, so those fields are not yet set inside initDialog.
        initDialog();
    }

    @Override
    public void show() {
        try {
            // Off the main thread, isContextAlive returns false, so a call from a background
            // thread does nothing and logs nothing.
            if (((findActivity(getContext()) instanceof Activity) || (findActivity(getContext()) instanceof FragmentActivity)) && isContextAlive(findActivity(getContext())) && !isShowing()) {
                super.show();
            }
        } catch (Exception e2) {
            Logger.error("BaseDialog", "show dialog error!", e2);
        }
    }

    @Override
    public void dismiss() {
        try {
            // Errors such as dismissing after the window is gone are logged rather than thrown.
            super.dismiss();
        } catch (Exception e2) {
            Logger.error("BaseDialog", "dismiss dialog error!", e2);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        onStartInternal();
    }

    // Unwraps the context until an Activity is reached
    public static Context findActivity(Context context2) {
        // Stops at the first Activity, or at the first context that is not a ContextWrapper, and
        // returns that context. The result can therefore be a non-Activity, which show rejects.
        while (!(context2 instanceof Activity) && (context2 instanceof ContextWrapper)) {
            context2 = ((ContextWrapper) context2).getBaseContext();
        }
        return context2;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    // True only on the main thread for an activity that is not destroyed (or finishing before API 17)
    public boolean isContextAlive(Context context2) {
        boolean z2 = false;
        if (context2 == null) {
            return false;
        }
        // Only the main thread reaches the activity checks; any other thread gets false.
        if (isMainThread()) {
            if (context2 instanceof FragmentActivity) {
                if (Build.VERSION.SDK_INT >= 17) {
                    return !((FragmentActivity) context2).isDestroyed();
                }
                return !((FragmentActivity) context2).isFinishing();
            }
            if (context2 instanceof Activity && (Build.VERSION.SDK_INT >= 17 ? !((Activity) context2).isDestroyed()
                    : !((Activity) context2).isFinishing())) {
                z2 = true;
            }
        }
        return z2;
    }
}
