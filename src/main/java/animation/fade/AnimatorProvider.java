/*
 * Contract that builds an array of animators for one given view.
 */
package animation.fade;

import android.animation.Animator;
import android.view.View;

public interface AnimatorProvider {
	Animator[] createAnimators(View view);
}
