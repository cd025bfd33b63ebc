package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import project.android.imageprocessing.FastImageProcessingView;

/**
 * Renderer stand-in: the video screen's view.
 */
public class PreviewView extends FastImageProcessingView {

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clears the preview; nothing is drawn by the stand-in, so it only renders again. */
    public void clear(Runnable before, Runnable after) {
        requestRender();
    }
}
