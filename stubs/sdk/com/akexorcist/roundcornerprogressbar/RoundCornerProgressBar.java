// Stand-in for the round-corner progress bar library's RoundCornerProgressBar: the plain rounded bar.
package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.util.AttributeSet;

import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar;

public class RoundCornerProgressBar extends BaseRoundCornerProgressBar {
    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
