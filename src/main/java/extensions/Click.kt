package extensions

import android.view.View
import ext.setOnSafeClick

/** The same debounced click as ext.setOnSafeClick, under the name some screens use. */
fun View.onClick(block: (View) -> Unit) = setOnSafeClick(block)
