package v1

import android.view.View

/** Looks a bound child view up by id under the row or screen root (null when the layout lacks it). */
object ViewFinder {
    fun findChildView(id: Int, root: View): View? = root.findViewById(id)
}
