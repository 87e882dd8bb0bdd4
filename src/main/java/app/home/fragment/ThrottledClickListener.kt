/*
 * Click listener that runs its action only when the bound view's throttle check passes.
 */
package app.home.fragment

import android.view.View

class ThrottledClickListener<T : View>(
    private val view: T,
    private val action: (T) -> Unit
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        // The check reads the stored view, not the clicked one, and records a click time even when
        // it refuses.
        if (view.isClickAllowed()) {
            action(v as T)
        }
    }
}
