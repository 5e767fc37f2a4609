package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Hand-written bindings look their views up here: a descendant of root with this id, or null. */
object ViewLookup {
    fun findChildView(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
