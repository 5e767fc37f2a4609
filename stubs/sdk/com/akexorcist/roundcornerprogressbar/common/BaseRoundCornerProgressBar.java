// Stand-in for the round-corner progress bar library's base view: a plain View that draws a rounded
// track and a rounded bar for progress / max (the served version takes floats and lacks the Int setters).
package com.akexorcist.roundcornerprogressbar.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BaseRoundCornerProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress = 0;

    public BaseRoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /** The redraw a posted task runs on the bar (androidx.activity.j_2 kind 3). */
    public static void a(BaseRoundCornerProgressBar bar) {
        bar.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.LTGRAY);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float ratio = max <= 0 ? 0f : Math.min(1f, Math.max(0f, progress / (float) max));
        rect.right = getWidth() * ratio;
        paint.setColor(Color.DKGRAY);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
