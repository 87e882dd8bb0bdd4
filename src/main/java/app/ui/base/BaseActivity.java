/*
 * Abstract activity base that gives every screen the same setup, status-bar styling, MobclickAgent
 * pause/resume reporting, a shared loading overlay and fragment switching. setContentView(int)
 * inflates the layout and passes it to setContentView(View), which sets the background, wires the
 * back button and then runs the subclass hooks initView, bindViewModel and initData in that order.
 * The overlay is held in loadingView: initLoadingView1 or initLoadingView2 must run before
 * getLoadingView, showLoading or hideLoading can do anything. showLoading and hideLoading post
 * their work to the UI thread through the runnable classes. smartFragmentReplace records
 * currentFragment so that the next switch can hide the previous fragment instead of replacing it.
 */
package app.ui.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.umeng.analytics.MobclickAgent;

import com.velvalia.aicloud_speech_transcriber.R;
import app.common.util.DeviceUtils;
import common.util.Logger;
import app.core.StatusBarUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressLint({"Registered"})
public abstract class BaseActivity extends AppCompatActivity {
    public Fragment currentFragmen;
    // Set only by smartFragmentReplace; it holds the fragment that call left visible, so the next
    // call can hide it first.
    public Fragment currentFragment;
    // Stays null until initLoadingView1 or initLoadingView2 runs; getLoadingView throws while it
    // is null, and isLoading and the runnables log an error.
    @NotNull
    public View loadingView;
    // Starts as "BaseActivity", and onCreate replaces it with the runtime class's simple name, so
    // each subclass logs under its own name unless setTAG changes it later.
    public String TAG = BaseActivity.class.getSimpleName();

    // bindViewModel, initData and initView are run only from setContentView(View), in the order
    // initView, bindViewModel, initData. A subclass that never sets its content through these
    // overrides never gets them called.
    public abstract void bindViewModel();

    public abstract void initData();

    @Override
    @SuppressLint({"SourceLockedOrientationActivity"})
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The decor-view flags are applied before any content view exists, once per onCreate.
        modifyStatusbarTextColor();
        this.TAG = getClass().getSimpleName();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the status-bar setup is applied again each time the screen
        // returns to the foreground, with color 0 and dark text.
        StatusBarUtils.setFitsSystemWindows(this, true);
        updateStatusbarColor(0, true);
        MobclickAgent.onResume(this);
    }

    public final String getTAG() {
        return this.TAG;
    }

    /** Bridges the screens' listeners call on their activity. */
    public static String getTag(BaseActivity activity) {
        return activity.TAG;
    }

    public static String getLogTag(BaseActivity activity) {
        return activity.TAG;
    }

    // Returns the activity itself, typed as its Context.
    public static android.content.Context getContext(BaseActivity activity) {
        return activity;
    }

    public static void showLoading(BaseActivity activity) {
        activity.showLoading();
    }

    public static void hideLoading(BaseActivity activity) {
        activity.hideLoading();
    }

    public final void setTAG(String str) {
        this.TAG = str;
    }

    // Writes the fixed flag value 1280 to the decor view's system UI visibility. It chooses no
    // color; updateStatusbarColor does that separately.
    @RequiresApi(16)
    private final void modifyStatusbarTextColor() {
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        decorView.setSystemUiVisibility(1280);
    }

    // Does nothing when DeviceUtils.isSpecialDevice() returns true. Otherwise it makes the status
    // bar translucent, then sets dark text when z is true, and then applies color i.
    public final void updateStatusbarColor(int i, boolean z) {
        if (!DeviceUtils.isSpecialDevice()) {
            StatusBarUtils.setTranslucentStatus(this);
            StatusBarUtils.setDarkStatusBarText(this, z);
            StatusBarUtils.setStatusBarColor(this, i);
        }
    }

    // Looks for R.id.iv_back inside the content view. If the view is null or has no such child,
    // nothing is wired; otherwise tapping it finishes this activity.
    private final void initTitlebar(View view) {
        View view2 = null;
        if (view != null) {
            view2 = view.findViewById(R.id.iv_back);
        }
        if (view2 != null) {
            view2.setOnClickListener(new FinishClickListener(this));
        }
    }

    // Throws UninitializedPropertyAccessException until one of the initLoadingView methods has
    // stored a view.
    @NotNull
    public final View getLoadingView() {
        View view = this.loadingView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loadingView");
        throw null;
    }

    public final void setLoadingView(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.loadingView = view;
    }

    // Inflates common_loading_layout1 and appends it as the last child of the frame layout found
    // in the decor view under id 16908290, so it draws above the earlier children. If no such
    // frame layout exists, loadingView is left unchanged. Each call inflates and stores a new
    // view.
    public final void initLoadingView1() {
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        View findViewById = window.getDecorView().findViewById(16908290);
        FrameLayout frameLayout = (FrameLayout) findViewById;
        if (frameLayout != null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.common_loading_layout1, null);
            Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(this…on_loading_layout1, null)");
            this.loadingView = inflate;
            View view = this.loadingView;
            View view2 = null;
            if (view != null) {
                ((RelativeLayout) view.findViewById(R.id.cover)).setOnClickListener(NoOpClickListener.instance);
                View view3 = this.loadingView;
                if (view3 != null) {
                    frameLayout.removeView(view3);
                    view2 = this.loadingView;
                    if (view2 != null) {
                        frameLayout.addView(view2);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                    throw null;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                throw null;
            }
        }
    }

    // Same steps as initLoadingView1, but with common_loading_layout2 and NoOpClickListenerAlt on
    // the cover.
    public final void initLoadingView2() {
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        View findViewById = window.getDecorView().findViewById(16908290);
        FrameLayout frameLayout = (FrameLayout) findViewById;
        if (frameLayout != null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.common_loading_layout2, null);
            Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(this…on_loading_layout2, null)");
            this.loadingView = inflate;
            View view = this.loadingView;
            View view2 = null;
            if (view != null) {
                ((RelativeLayout) view.findViewById(R.id.cover)).setOnClickListener(NoOpClickListenerAlt.instance);
                View view3 = this.loadingView;
                if (view3 != null) {
                    frameLayout.removeView(view3);
                    view2 = this.loadingView;
                    if (view2 != null) {
                        frameLayout.addView(view2);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                    throw null;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                throw null;
            }
        }
    }

    public abstract void initView();

    // Logs and returns false when loadingView is null. Otherwise it returns true only when the
    // overlay's visibility equals 0, the value ShowLoadingRunnable sets.
    final boolean isLoading() {
        boolean z = true;
        if (this.loadingView == null) {
            Logger.error("loadingView", "please init loading view first");
            return false;
        }
        View view = this.loadingView;
        if (view != null) {
            if (view.getVisibility() != 0) {
                z = false;
            }
            return z;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loadingView");
        throw null;
    }

    // Starts the target activity with no extras by delegating to the two-argument overload.
    public final void openActivity(@NotNull Class<?> targetActivityClass) {
        Intrinsics.checkNotNullParameter(targetActivityClass, "targetActivityClass");
        openActivity(targetActivityClass, null);
    }

    public final void openActivity(@NotNull Class<?> targetActivityClass, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(targetActivityClass, "targetActivityClass");
        Intent intent = new Intent(this, targetActivityClass);
        // The bundle's entries are merged into the intent's top-level extras; a null bundle adds
        // none.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    // Puts the whole bundle as one nested extra under key, which the receiver must read back as a
    // bundle by that key. When bundle is null, the key is absent.
    public final void openActivity(@NotNull Class<?> targetActivityClass, @NotNull String key, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(targetActivityClass, "targetActivityClass");
        Intrinsics.checkNotNullParameter(key, "key");
        Intent intent = new Intent(this, targetActivityClass);
        if (bundle != null) {
            intent.putExtra(key, bundle);
        }
        startActivity(intent);
    }

    // runOnUiThread runs the work at once on the UI thread and posts it from other threads, so
    // both methods can be called from background threads.
    public final void showLoading() {
        runOnUiThread(new ShowLoadingRunnable(this));
    }

    public final void hideLoading() {
        runOnUiThread(new HideLoadingRunnable(this));
    }

    // The tag is the fragment class's simple name, so it identifies one fragment per class. For
    // example, a second MainFragment instance is ignored while one tagged "MainFragment" is
    // present. When z is true, the replacement is pushed on the back stack under the same tag.
    // commitAllowingStateLoss lets a commit after state saving go through without throwing, but
    // that change may be lost when state is restored.
    public final void fragmentReplace(int i, @NotNull Fragment toFragment, boolean z) {
        Intrinsics.checkNotNullParameter(toFragment, "toFragment");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "manager.beginTransaction()");
        String tag = Reflection.getOrCreateKotlinClass(toFragment.getClass()).getSimpleName();
        // Only replaces when no fragment with this tag is attached yet
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            transaction.replace(i, toFragment, tag);
            if (z) {
                transaction.addToBackStack(tag);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    // Shows fragments by hiding and showing them instead of replacing them, so hidden fragments
    // stay attached. Switching A, then B, then A: A is added; then A is hidden and B is added;
    // then B is hidden and the attached A is found by tag and shown. When z is true, each switch
    // goes on the back stack under the target's tag.
    public final void smartFragmentReplace(int i, @NotNull Fragment toFragment, boolean z) {
        Intrinsics.checkNotNullParameter(toFragment, "toFragment");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "manager.beginTransaction()");
        Fragment fragment = this.currentFragment;
        if (fragment != null) {
            if (fragment != null) {
                transaction.hide(fragment);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        String tag = Reflection.getOrCreateKotlinClass(toFragment.getClass()).getSimpleName();
        // Reuses an already attached fragment, otherwise adds it
        Fragment attached = supportFragmentManager.findFragmentByTag(tag);
        if (attached != null) {
            // Shows the instance already attached with this tag and tracks it as current.
            transaction.show(attached);
            toFragment = attached;
        } else {
            transaction.add(i, toFragment, tag);
        }
        if (z) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
        // Holds the attached instance whenever one was found, not the argument, so the next call
        // hides the fragment that is actually visible.
        this.currentFragment = toFragment;
    }

    @Override
    public void setContentView(int i) {
        // Inflating with a null parent means the layout root's layout_ attributes are not applied.
        View inflate = LayoutInflater.from(this).inflate(i, null);
        setContentView(inflate);
    }

    @Override
    public void setContentView(@Nullable View view) {
        super.setContentView(view);
        if (view != null) {
            // Overrides any background the layout root set with main_bg_fa.
            view.setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg_fa));
        }
        // The back button is wired before initView runs, so a subclass can replace that listener
        // inside initView.
        initTitlebar(view);
        initView();
        bindViewModel();
        initData();
    }
}
