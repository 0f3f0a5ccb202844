// Stand-in for androidx.viewbinding.ViewBindings, which no registry here serves (see README).
package androidx.viewbinding

import android.view.View

/**
 * A root that has the id gives null here even when a child has it too. androidx instead searches
 * only the children and returns that child.
 */
object ViewBindings {
    /** The view with [id] below [rootView], or null when only the root itself has it or none does. */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? =
        rootView.findViewById<T>(id)?.takeIf { it !== rootView }
}
