/*
 * Clips a FrameLayout's content to a fixed 16dp rounded rectangle through its view outline.
 */
package com.smart.tools.ai.assistant.helper.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/** A container whose content is clipped to rounded corners (the home screen's start card). */
class RadiusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * A value of 16dp in pixels: at density 2.0 this is 32 px, used as the corner radius.
     */
    private val radius: Float = 16f * resources.displayMetrics.density

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        // Clipping to the outline, rather than only shaping the shadow, is what rounds the
        // children's corners.
        clipToOutline = true
    }
}
