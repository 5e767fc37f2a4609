/*
 * A FrameLayout that stores the reveal state, scrim colour and overlay drawable set on it. While a
 * reveal runs, it paints the scrim and then the overlay on top of its normal drawing. The reveal
 * listener's start and end calls switch that painting on and off. Each setter and both reveal
 * callbacks call invalidate, so the next frame shows the change.
 */
package view.reveal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RevealFrameLayout extends FrameLayout implements CircularReveal {

	@Nullable
	private CircularReveal.RevealState revealInfo;
	/**
	 * The default of 0 is fully transparent, so drawing the scrim leaves the content visible until
	 * a colour is set.
	 */
	private int scrimColor;
	@Nullable
	private Drawable overlayDrawable;
	// True between onRevealStart and onRevealEnd.
	private boolean revealing;

	@Nullable
	public Drawable getCircularRevealOverlayDrawable() {
		return overlayDrawable;
	}

	@Override
	public int getCircularRevealScrimColor() {
		return scrimColor;
	}

	@Override
	@Nullable
	public CircularReveal.RevealState getRevealInfo() {
		return revealInfo;
	}

	@Override
	public final boolean isOpaque() {
		return super.isOpaque();
	}

	@Override
	public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
		overlayDrawable = drawable;
		invalidate();
	}

	@Override
	public void setCircularRevealScrimColor(int color) {
		scrimColor = color;
		invalidate();
	}

	@Override
	public void setRevealInfo(@Nullable CircularReveal.RevealState revealInfo) {
		this.revealInfo = revealInfo;
		invalidate();
	}

	@SuppressLint("MissingSuperCall")
	@Override
	public final void draw(@NonNull Canvas canvas) {
		super.draw(canvas);
		// While the reveal runs, the scrim and the overlay cover the content.
		if (revealing) {
			canvas.drawColor(scrimColor);
			if (overlayDrawable != null) {
				// The bounds are reset on every draw to the current size, so the overlay follows
				// any change in layout.
				overlayDrawable.setBounds(0, 0, getWidth(), getHeight());
				overlayDrawable.draw(canvas);
			}
		}
	}

	@Override
	public final void onRevealStart() {
		revealing = true;
		invalidate();
	}

	@Override
	public final void onRevealEnd() {
		revealing = false;
		invalidate();
	}

	/**
	 * Protected, so only subclasses or classes in this package can create it. It can only be built
	 * from code, because no constructor takes an AttributeSet.
	 */
	protected RevealFrameLayout(Context context) {
		super(context);
	}
}
