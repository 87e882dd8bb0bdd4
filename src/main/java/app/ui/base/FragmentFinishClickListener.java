package app.ui.base;

import android.view.View;

/** Back button of a BaseFragment's title bar: closes the hosting activity. */
public final class FragmentFinishClickListener implements View.OnClickListener {
    public final BaseFragment fragment;

    public FragmentFinishClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // requireActivity throws if the fragment is no longer attached to an activity.
        fragment.requireActivity().finish();
    }
}
