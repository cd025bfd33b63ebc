/*
 * ImageView that draws its drawable turned by an angle, and animates toward a new angle at 540
 * degrees per second along the shorter direction. setDegree records the start, target, direction
 * and end time, then invalidates. onDraw advances currentDegree from the elapsed time and keeps
 * invalidating until the end time, then snaps to the target. setDegreeInstant sets the same state
 * with zero duration, so the next draw jumps straight there.
 */
package top.cylenex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class RotateImageView extends ImageView {

    /**
     * The degree fields are kept in 0 to 359; currentDegree is what onDraw uses, and targetDegree
     * is where the animation ends.
     */
    private int currentDegree = 0;
    private int startDegree = 0;
    private int targetDegree = 0;
    private boolean rotatingForward = false;

    /**
     * Animation window in animation-clock milliseconds; onDraw interpolates within it.
     */
    private long animationStart = 0;
    private long animationEnd = 0;

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Drawable drawable = getDrawable();
        if (drawable != null) {

            Rect bounds = drawable.getBounds();

            int w = bounds.right - bounds.left;
            int h = bounds.bottom - bounds.top;

            // An empty drawable would draw nothing, so the transform is skipped.
            if ((w == 0) || (h == 0)) {
                return;
            }

            if (this.currentDegree != this.targetDegree) {

                long currentTime
                        = AnimationUtils.currentAnimationTimeMillis();

                if (currentTime < this.animationEnd) {

                    // The angle grows at 540 degrees per second from startDegree. Example:
                    // starting at 0, backward, 100 ms in: 0 - 100 * 540 / 1000 = -54, which wraps
                    // to 306. invalidate keeps frames coming until the end time.
                    int time = (int)(currentTime - this.animationStart);
                    int rotation = this.startDegree
                            + (this.rotatingForward ? time : -time)
                            * 540 / 1000;

                    this.currentDegree = rotation >= 0
                            ? rotation % 360
                            : (rotation % 360) + 360;

                    this.invalidate();

                } else this.currentDegree = this.targetDegree;
            }

            int dleft = this.getPaddingLeft();
            int dtop = this.getPaddingTop();
            int dright = this.getPaddingRight();
            int cw = this.getWidth() - dleft - dright;
            int ch = this.getHeight() - dtop - this.getPaddingBottom();
            int sc = canvas.getSaveCount();

            // Moves the origin to the centre of the padded content area, turns by -currentDegree,
            // then offsets by half the drawable's size so it is centred; restoreToCount drops
            // these transforms.
            canvas.translate(dleft + cw / 2, dtop + ch / 2);
            canvas.rotate(-this.currentDegree);
            canvas.translate(-w / 2, -h / 2);
            drawable.draw(canvas);
            canvas.restoreToCount(sc);
        }

    }

    public void setDegree(int degree) {

        // Normalises to 0 to 359, so -90 gives 270 and 450 gives 90. Setting the target already in
        // effect does nothing.
        int newDegree = degree >= 0 ? degree % 360 : (degree % 360) + 360;

        if (newDegree != this.targetDegree) {

            this.targetDegree = newDegree;
            this.startDegree = this.currentDegree;

            this.animationStart = AnimationUtils.currentAnimationTimeMillis();

            // Chooses the shorter way round. Example: from 0 to 270, delta is 270, above 180, so
            // it becomes -90, turning backward over 90 * 1000 / 540 = 166 ms.
            int delta = this.targetDegree - this.currentDegree;

            if (delta < 0) {
                delta += 360;
            }

            if (delta > 180) {
                delta -= 360;
            }

            this.rotatingForward = delta >= 0;

            this.animationEnd = this.animationStart 
                                + (Math.abs(delta) * 1000 / 540);

            this.invalidate();
        }
    }

    /**
     * Same state as setDegree but with a zero-length animation, so the next draw sets
     * currentDegree straight to the target.
     */
    public void setDegreeInstant(int degree) {

        int newDegree = degree >= 0 ? degree % 360 : (degree % 360) + 360;

        if (newDegree != this.targetDegree) {

            this.targetDegree = newDegree;
            this.startDegree = this.currentDegree;

            this.animationStart = AnimationUtils.currentAnimationTimeMillis();

            int delta = this.targetDegree - this.currentDegree;
            if (delta < 0) {
                delta += 360;
            }

            if (delta > 180) {
                delta -= 360;
            }

            this.rotatingForward = delta >= 0;

            this.animationEnd = this.animationStart;
            this.invalidate();
        }
    }
}
