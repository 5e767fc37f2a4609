// Stand-in for the round-corner progress bar library's TextRoundCornerProgressBar: the rounded bar
// with only the static a posted task calls.
package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.util.AttributeSet;

import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar;

public class TextRoundCornerProgressBar extends BaseRoundCornerProgressBar {
    public TextRoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The text-position update a posted task runs on the bar (androidx.activity.h_2 kind 2). */
    public static void d(TextRoundCornerProgressBar bar) {
        bar.requestLayout();
        bar.invalidate();
    }
}
