/*
 * Supplies one 300 ms linear animation that raises a view's alpha from a chosen starting value to
 * 1.
 */
package animation.fade;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class FadeInAnimator implements AnimatorProvider {
	/**
	 * Alpha the animation starts from; the no-argument constructor passes 0, so the view fades in
	 * from fully transparent.
	 */
	private final float startAlpha;

	public FadeInAnimator() {
		this(0.0F);
	}

	public FadeInAnimator(float startAlpha) {
		this.startAlpha = startAlpha;
	}

	@Override
	public Animator[] createAnimators(View view) {
		ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", this.startAlpha, 1.0F);
		animator.setDuration(300L);
		animator.setInterpolator(new LinearInterpolator());
    
    return new Animator[]{animator};
	}
}
