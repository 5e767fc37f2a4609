package view.reveal;

import android.animation.TypeEvaluator;
import android.graphics.drawable.Drawable;
import android.util.Property;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A view that can be revealed by a growing or shrinking circle. RevealAnimators animates its
 * RevealState, and RevealAnimatorListener calls its start and end hooks.
 */
public interface CircularReveal {

	void onRevealStart();

	void onRevealEnd();

	@Nullable
	RevealState getRevealInfo();

	void setRevealInfo(@Nullable RevealState revealInfo);

	int getCircularRevealScrimColor();

	void setCircularRevealScrimColor(int color);

	void setCircularRevealOverlayDrawable(@Nullable Drawable drawable);

	/**
	 * The circle: its center and radius, in the view's own coordinates.
	 */
	final class RevealState {
		public float x;
		public float y;
		public float radius;

		public RevealState(float x, float y, float radius) {
			this.x = x;
			this.y = y;
			this.radius = radius;
		}
	}

	/**
	 * Reads and writes a view's RevealState, so an ObjectAnimator can drive it.
	 */
	final class RevealProperty extends Property<CircularReveal, RevealState> {
		public static final RevealProperty INSTANCE = new RevealProperty();

		private RevealProperty() {
			super(RevealState.class, "circularReveal");
		}

		@Override
		@Nullable
		public RevealState get(@NonNull CircularReveal object) {
			return object.getRevealInfo();
		}

		@Override
		public void set(@NonNull CircularReveal object, @Nullable RevealState value) {
			object.setRevealInfo(value);
		}
	}

	/**
	 * Moves center and radius in a straight line from the start state to the end state.
	 */
	final class RevealEvaluator implements TypeEvaluator<RevealState> {
		public static final RevealEvaluator INSTANCE = new RevealEvaluator();

		@Override
		@NonNull
		public RevealState evaluate(float fraction, @NonNull RevealState start, @NonNull RevealState end) {
			return new RevealState(
					start.x + fraction * (end.x - start.x),
					start.y + fraction * (end.y - start.y),
					start.radius + fraction * (end.radius - start.radius));
		}
	}
}
