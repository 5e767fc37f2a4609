package se

import android.view.View
import ext.setOnSafeClick

/** The debounced click helper under its obfuscated name (LoadingDialog calls B). */
object g0_2 {
    @JvmStatic
    fun B(view: View, block: (View) -> Unit) = view.setOnSafeClick(block)
}
