package view.reveal;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A FrameLayout that CircularReveal drives. RevealAnimators animates it, and
 * RevealAnimatorListener calls its start and end hooks.
 */
public class RevealFrameLayout extends FrameLayout implements CircularReveal {

	@Nullable
	public Drawable getCircularRevealOverlayDrawable() {
		throw null;
	}

	@Override
	public int getCircularRevealScrimColor() {
		throw null;
	}

	@Override
	@Nullable
	public CircularReveal.RevealState getRevealInfo() {
		throw null;
	}

	/**
	 * Final, so subclasses keep FrameLayout's opacity answer.
	 */
	@Override
	public final boolean isOpaque() {
		return super.isOpaque();
	}

	@Override
	public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
		throw null;
	}

	@Override
	public void setCircularRevealScrimColor(int color) {
		throw null;
	}

	@Override
	public void setRevealInfo(@Nullable CircularReveal.RevealState revealInfo) {
		throw null;
	}

	@SuppressLint("MissingSuperCall")
	@Override
	public final void draw(@NonNull Canvas canvas) {
		super.draw(canvas);
	}

	@Override
	public final void onRevealStart() {
		throw null;
	}

	@Override
	public final void onRevealEnd() {
		throw null;
	}

	/**
	 * Protected, so only subclasses can create one.
	 */
	protected RevealFrameLayout() {
		super(null);
	}
}
