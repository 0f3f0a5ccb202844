// Stand-in for androidx.viewbinding.ViewBinding, which no registry here serves (see README).
package androidx.viewbinding

import android.view.View

/** A generated binding: the root view of the layout that it holds. */
interface ViewBinding {
    val root: View
}
