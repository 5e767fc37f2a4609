/*
 * Forwards the start and end of an animation to the owning reveal's onRevealStart and onRevealEnd.
 * All other callbacks keep the adapter's empty defaults.
 */
package view.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {

	public final CircularReveal owner;

	public RevealAnimatorListener(CircularReveal owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		owner.onRevealEnd();
	}

	@Override
	public final void onAnimationStart(Animator animation) {
		owner.onRevealStart();
	}
}
