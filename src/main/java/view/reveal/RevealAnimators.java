/*
 * Builds an AnimatorSet that plays two animations together on one reveal view. One animates its
 * reveal state toward the given centre and radius, and the other is the platform circular-reveal
 * clip.
 */
package view.reveal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.annotation.NonNull;

public final class RevealAnimators {

	@NonNull
	public static AnimatorSet createRevealAnimator(@NonNull CircularReveal circularReveal, float x, float y, float radius) {
		ObjectAnimator revealAnimator = ObjectAnimator.ofObject(
				circularReveal, CircularReveal.RevealProperty.INSTANCE, CircularReveal.RevealEvaluator.INSTANCE,
				new CircularReveal.RevealState(x, y, radius));
		// The current reveal info supplies the clip's starting radius, so it must be set before
		// this call. If it is not, the exception is thrown after the property animator has already
		// been built.
		CircularReveal.RevealState revealInfo = circularReveal.getRevealInfo();
		if (revealInfo == null) {
			throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
		}
		Animator circularRevealAnimator = ViewAnimationUtils.createCircularReveal(
				(View) circularReveal, (int) x, (int) y, revealInfo.radius, radius);
		AnimatorSet set = new AnimatorSet();
		set.playTogether(revealAnimator, circularRevealAnimator);
		return set;
	}
}
