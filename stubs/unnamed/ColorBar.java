// Replacement for the colour seek bar library: a View drawing a bar of colours with a thumb;
// a touch picks the colour under the finger and reports it to the listener.
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorBar extends View {

    public interface ColorBarListener {
        void onColorChanged(int position, int max, int colour);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int[] colours = new int[0];
    private int max = 100;
    private int position;
    private int colour = Color.WHITE;
    private float barHeight;
    private float thumbHeight;
    private float barMargin;
    private ColorBarListener listener;

    public ColorBar(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        barHeight = 10 * density;
        thumbHeight = 30 * density;
        barMargin = 10 * density;
    }

    public void setMaxValue(int max) {
        this.max = Math.max(1, max);
        position = Math.min(position, this.max);
        invalidate();
    }

    /** Takes the colours of an array resource, in order. */
    public void setColors(int arrayResId) {
        TypedArray array = getContext().getResources().obtainTypedArray(arrayResId);
        colours = new int[array.length()];
        for (int i = 0; i < colours.length; i++) {
            colours[i] = array.getColor(i, 0);
        }
        array.recycle();
        invalidate();
    }

    /** Moves the thumb to the first segment of this colour; a colour not in the list leaves it. */
    public void setColorBarValue(int colour) {
        this.colour = colour;
        for (int i = 0; i < colours.length; i++) {
            if (colours[i] == colour) {
                position = Math.min(max, (i * (max + 1) + colours.length - 1) / colours.length);
                break;
            }
        }
        invalidate();
    }

    /** Sizes are in dp. */
    public void setBarHeight(float dp) {
        barHeight = dp * density;
        requestLayout();
    }

    public void setThumbHeight(float dp) {
        thumbHeight = dp * density;
        requestLayout();
    }

    public void setBarMargin(float dp) {
        barMargin = dp * density;
        requestLayout();
    }

    public void setOnColorChangeListener(ColorBarListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (200 * density) : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) Math.ceil(thumbHeight + 2 * barMargin));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = thumbHeight / 2;
        float width = getWidth() - thumbHeight;
        float centreY = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < colours.length; i++) {
            paint.setColor(colours[i]);
            canvas.drawRect(left + width * i / colours.length, centreY - barHeight / 2,
                    left + width * (i + 1) / colours.length, centreY + barHeight / 2, paint);
        }
        float thumbX = left + width * position / max;
        paint.setColor(colour);
        canvas.drawCircle(thumbX, centreY, thumbHeight / 2, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(thumbX, centreY, thumbHeight / 2 - density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE
                && action != MotionEvent.ACTION_UP) {
            return true;
        }
        float width = Math.max(1, getWidth() - thumbHeight);
        int p = Math.round((event.getX() - thumbHeight / 2) / width * max);
        position = Math.max(0, Math.min(max, p));
        if (colours.length > 0) {
            int index = Math.min(colours.length - 1, position * colours.length / (max + 1));
            colour = colours[index];
        }
        invalidate();
        if (listener != null) {
            listener.onColorChanged(position, max, colour);
        }
        return true;
    }
}
