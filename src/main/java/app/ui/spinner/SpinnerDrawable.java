/*
 * Draws twelve rounded spokes around the centre, fading from faint to opaque, and turns them in
 * 30-degree jumps while the animator runs. start registers this object as the animator's update
 * listener. Each update sets rotation and invalidates, and draw turns the canvas by that amount.
 */
package app.ui.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

/**
 * 旋转进度加载中Drawable
 */
public class SpinnerDrawable extends PaintedDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    protected int lastWidth = 0;
    protected int lastHeight = 0;
    protected int rotation = 0;
    protected Path spokePath = new Path();
    protected ValueAnimator animator;

    public SpinnerDrawable() {
        super();
        // Counts 30 to 3600 linearly over 10 s, since a null interpolator means linear. After
        // snapping that gives 120 steps, about 12 per second, so one full turn per second.
        animator = ValueAnimator.ofInt(1 * 30, 12 * 30 * 10);
        animator.setDuration(1000 * 10);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // For a 44-pixel width spokeWidth is 2, giving a bar from x 32 to 44 at mid height with
        // rounded ends. The path is rebuilt only when the size changes.
        float spokeWidth = Math.max(1.0F, width / 22.0F);
        if (lastWidth != width || lastHeight != height) {
            spokePath.reset();
            spokePath.addCircle(width - spokeWidth, (float) height / 2, spokeWidth, Path.Direction.CW);
            spokePath.addRect(width - 5 * spokeWidth, (float) height / 2 - spokeWidth, width - spokeWidth, (float) height / 2 + spokeWidth, Path.Direction.CW);
            spokePath.addCircle(width - 5 * spokeWidth, (float) height / 2, spokeWidth, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }
        canvas.save();
        canvas.rotate(rotation, (float) width / 2, (float) height / 2);
        // The spokes fade from the drawable's own alpha, set by setAlpha, which is put back after.
        int baseAlpha = paint.getAlpha();
        for (int i = 0; i < 12; i++) {
            // Alpha runs from 68 for i=0 up to 255 for i=11, then is scaled by the base alpha.
            int alpha = 17 * (i + 4);
            paint.setAlpha(alpha * baseAlpha / 255);
            canvas.rotate(30, (float) width / 2, (float) height / 2);
            canvas.drawPath(spokePath, paint);
        }
        paint.setAlpha(baseAlpha);
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps to a multiple of 30, so 1234 becomes 1230.
        rotation = (Integer) animation.getAnimatedValue() / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
