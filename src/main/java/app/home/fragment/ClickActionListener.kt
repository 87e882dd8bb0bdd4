/*
 * Adapts a typed lambda to a click listener by casting the clicked view to T.
 */
package app.home.fragment

import android.view.View

class ClickActionListener<T : View>(private val action: (T) -> Unit) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        action(view as T)
    }
}
