/*
 * Base fragment that keeps a derived visibility flag, provides a full-screen loading overlay, and
 * wraps activity launches and fragment transactions. updateVisibility recomputes the flag when the
 * fragment starts or stops, is hidden or shown, gets a new user visible hint, or its view attaches
 * to or detaches from the window. A change goes to the single registered listener; a child
 * BaseFragment installs one on its parent through VisibilityForwarder, so the child follows its
 * parent. Subclasses supply the content view and three setup hooks, which run after the activity
 * is created.
 */
package app.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import common.util.Logger;

import java.util.HashMap;

import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.velvalia.aicloud_speech_transcriber.R;

public abstract class BaseFragment extends Fragment implements View.OnAttachStateChangeListener {
    /**
     * Read as the parent's visibility only when there is no BaseFragment parent; onStart and
     * onStop set it.
     */
    public boolean parentActivityVisible;
    /**
     * Last computed visibility, which children read through isFragmentVisible.
     */
    public boolean visible;
    public BaseFragment mParentFragment;
    /**
     * Single listener slot: setting a new listener replaces the previous one.
     */
    public BaseFragment.PermissionResultListener listener;
    /**
     * Overlay shared by showLoading, hideLoading and isLoading; it stays null until one of the
     * initLoadingView methods runs.
     */
    public View loadingView;
    public ViewGroup container;

    /**
     * Entry point VisibilityForwarder uses, so a change in the parent makes this fragment
     * recompute.
     */
    public static final void dispatchVisibility(BaseFragment receiver, boolean visible) {
        receiver.updateVisibility(visible);
    }

    // Recomputes visibility from the parent, the fragment itself and the user visible hint.
    private final void updateVisibility(boolean expected) {
        // Returns early when the expected value already matches, so hiding a fragment that is
        // already invisible does nothing.
        if (expected == this.visible) {
            return;
        }
        boolean parentVisible = mParentFragment == null ? parentActivityVisible : mParentFragment.isFragmentVisible();
        boolean superVisible = super.isVisible();
        boolean userVisibleHint = this.getUserVisibleHint();
        // All three must hold: a started activity, a fragment that is not hidden and a true hint
        // give true; after onHiddenChanged(true), super.isVisible() is false, so the result is
        // false.
        boolean newVisible = parentVisible && superVisible && userVisibleHint;
        if (newVisible != this.visible) {
            // Assigned before notifying, so children that read isFragmentVisible during the
            // callback see the new value.
            this.visible = newVisible;
            this.onVisibilityChanged(this.visible);
        }
    }

    private final void onActivityVisibilityChanged(boolean visible) {
        // Stored before the recompute, which reads it when there is no parent fragment.
        this.parentActivityVisible = visible;
        this.updateVisibility(visible);
    }

    @Override
    public void onViewAttachedToWindow(@Nullable View view) {
        this.updateVisibility(true);
    }

    public void hideLoading() {
        if (loadingView == null) {
            Logger.log("loadingView", "please init loading view first");
            return;
        } else if (!isLoading()) {
            return;
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    public final void initLoadingView1() {
        // Adds the overlay to the activity's content FrameLayout, so it covers all of the screen
        // content and not just this fragment's container.
        FrameLayout decorView = (FrameLayout) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);

        if (decorView != null) {
            // Inflated without a parent; the no-op listener then makes the cover clickable, so
            // taps land on it and do not reach the views underneath.
            loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.common_loading_layout1, null);
            ((RelativeLayout) loadingView.findViewById(R.id.cover)).setOnClickListener(EmptyClickListener.instance);
            decorView.removeView(loadingView);
            decorView.addView(loadingView);
        }
    }

    public final void initLoadingView2() {
        FrameLayout decorView = (FrameLayout) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);

        if (decorView != null) {
            loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.common_loading_layout2, null);
            ((RelativeLayout) loadingView.findViewById(R.id.cover)).setOnClickListener(EmptyClickListenerAlt.instance);
            decorView.removeView(loadingView);
            decorView.addView(loadingView);
        }
    }

    public abstract void initView();

    public abstract void bindViewModel();

    public abstract void initData();

    public final boolean isFragmentVisible() {
        return visible;
    }

    public static final View getLoadingView(BaseFragment fragment) {
        return fragment.loadingView;
    }

    public static final void setLoadingView(BaseFragment fragment, View view) {
        fragment.loadingView = view;
    }

    public final boolean isLoading() {
        // A missing overlay is logged and reported as not loading; only VISIBLE counts as loading,
        // and INVISIBLE and GONE do not.
        if (loadingView == null) {
            Logger.log("loadingView", "please init loading view first");
            return false;
        } else
            return loadingView.getVisibility() == View.VISIBLE;
    }

    public void showLoading() {
        if (loadingView == null) {
            Logger.log("loadingView", "please init loading view first");
            return;
        } else if (isLoading()) {
            return;
        } else {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hooks run in this fixed order once the activity exists, so initData can rely on the
        // views from initView and the bindings from bindViewModel.
        this.initView();
        this.bindViewModel();
        this.initData();
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        Fragment parentFragment = this.getParentFragment();
        // Only a BaseFragment parent is tracked; with any other parent or none, activity start and
        // stop drive the parent visibility.
        if (parentFragment != null && parentFragment instanceof BaseFragment) {
            this.mParentFragment = (BaseFragment) parentFragment;
            // Takes over the parent's single listener slot.
            this.mParentFragment.setOnVisibilityChangedListener(new VisibilityForwarder(this));
        }

        // Because of the early return, this recomputes only while visible is still false.
        this.updateVisibility(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.container = container;
        View view = this.createContentView(inflater);
        this.initTitlebar(view);
        return view;
    }

    @NotNull
    public abstract View createContentView(@NotNull LayoutInflater inflater);

    @Override
    public void onDetach() {
        if (this.mParentFragment != null) {
            // Frees the parent's listener slot before detaching.
            this.mParentFragment.setOnVisibilityChangedListener((BaseFragment.PermissionResultListener) null);
        }
        super.onDetach();
        // mParentFragment is cleared only after this recompute, so the recompute still reads the
        // parent's visibility.
        this.updateVisibility(false);
        this.mParentFragment = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views cached from the destroyed hierarchy, so the next view is looked up afresh.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // super runs first so that super.isVisible() reflects the new hidden state.
        this.updateVisibility(!hidden);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.onActivityVisibilityChanged(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.onActivityVisibilityChanged(false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets the root view's window attach and detach events feed updateVisibility.
        view.addOnAttachStateChangeListener((View.OnAttachStateChangeListener) this);
    }

    @Override
    public void onViewDetachedFromWindow(@Nullable View view) {
        view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) this);
        this.updateVisibility(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super runs first so that getUserVisibleHint inside the recompute returns the new value.
        super.setUserVisibleHint(isVisibleToUser);
        this.updateVisibility(isVisibleToUser);
    }

    private final void initTitlebar(View view) {
        // Any layout with an iv_back view gets its click wired to FragmentFinishClickListener;
        // layouts without one are left alone.
        View iv_back = view != null ? view.findViewById(R.id.iv_back) : null;

        if (iv_back != null) {
            iv_back.setOnClickListener((View.OnClickListener) (new FragmentFinishClickListener(this)));
        }
    }

    public final void openActivity(@NotNull Class<?> targetActivityClass, @NotNull String key, @Nullable Bundle bundle) {

        Intent intent = new Intent(getActivity(), targetActivityClass);
        if (bundle != null) {
            // The whole bundle goes in as one extra under key, whereas the overload below merges
            // its entries as top-level extras.
            intent.putExtra(key, bundle);
        }

        startActivity(intent);
    }

    public final void openActivity(@NotNull Class<?> targetActivityClass, @Nullable Bundle bundle) {

        Intent intent = new Intent(getActivity(), targetActivityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivity(intent);
    }

    public final void openActivity(@NotNull Class<?> targetActivityClass) {
        Intent intent = new Intent(getActivity(), targetActivityClass);


        startActivity(intent);
    }

    public final void fragmentReplace(int containerId, @NotNull Fragment toFragment, boolean addToBackStack) {

        FragmentActivity activity = getActivity();
        FragmentManager manager = activity.getSupportFragmentManager();
        final FragmentTransaction transaction = manager.beginTransaction();
        // The tag is the simple class name, so the activity's manager tracks at most one fragment
        // per class by tag.
        String tag = Reflection.getOrCreateKotlinClass(toFragment.getClass()).getSimpleName();
        Fragment f = manager.findFragmentByTag(tag);
        // If a fragment with the same class name is already present, the transaction is never
        // committed and toFragment is not shown.
        if (f == null) {
            transaction.replace(containerId, toFragment, tag);
            if (addToBackStack)
                transaction.addToBackStack(tag);
            // commitAllowingStateLoss can run after the state has been saved, but the change may
            // then be lost on restore.
            transaction.commitAllowingStateLoss();
        }
    }

    public final void smartFragmentReplace(int containerId, @NotNull Fragment currentFragment, @NotNull Fragment toFragment) {

        FragmentActivity activity = getActivity();
        FragmentManager manager = activity.getSupportFragmentManager();
        final FragmentTransaction transaction = manager.beginTransaction();
        // Hiding keeps the current fragment and its view alive; its onHiddenChanged then updates
        // its visibility.
        transaction.hide(currentFragment);

        String tag = Reflection.getOrCreateKotlinClass(toFragment.getClass()).getSimpleName();
        Fragment f = manager.findFragmentByTag(tag);
        // An existing fragment with the tag is shown again and toFragment is ignored; otherwise
        // toFragment is added.
        if (f != null) {
            transaction.show(f);
        } else {
            transaction.add(containerId, toFragment, tag);
        }
        // A plain commit throws if the activity's state has already been saved.
        transaction.commit();
    }

    public final void setOnVisibilityChangedListener(@Nullable BaseFragment.PermissionResultListener listener) {
        this.listener = listener;
    }

    public final void onVisibilityChanged(boolean visible) {
        if (this.listener != null) {
            PermissionResultListener currentListener = this.listener;
            currentListener.onVisibilityChanged(visible);
        }
    }


    public interface PermissionResultListener {
        void onVisibilityChanged(boolean visible);
    }

    /**
     * Maps boxed view ids to the views found for them; created lazily and emptied in
     * onDestroyView.
     */
    public HashMap viewCache;

    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public View _$_findCachedViewById(int index) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(index);

        // A cached null counts as a miss, so an id that is absent from the layout is searched
        // again on every call.
        if (view == null) {

            view = getView();

            // Before the view exists, this returns null and caches nothing.
            if (view != null) {
                view = view.findViewById(index);
                viewCache.put(index, view);
            }

        }

        return view;
    }
}
