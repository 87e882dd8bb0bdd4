/*
 * Listener a child installs on its parent BaseFragment; each visibility change of the parent goes
 * to dispatchVisibility, so the child recomputes its own.
 */
package app.ui.base;

public final class VisibilityForwarder implements BaseFragment.PermissionResultListener {
    public final BaseFragment fragment;

    @Override
    public void onVisibilityChanged(boolean visible) {
        BaseFragment.dispatchVisibility(this.fragment, visible);
    }

    public VisibilityForwarder(BaseFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
