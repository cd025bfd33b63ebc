package project.android.imageprocessing;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import unnamed.RenderPipeline;

/**
 * Renderer stand-in for the library's GL view: no GL thread is started; a render request runs the
 * pipeline at once, and the view renders once when attached, as the surface's first frame would.
 */
public class FastImageProcessingView extends GLSurfaceView {
    private RenderPipeline pipeline;

    public FastImageProcessingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPipeline(RenderPipeline pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public void requestRender() {
        if (pipeline != null) {
            // Renders at once on the calling thread, unlike GLSurfaceView, which only schedules a
            // frame on its GL thread.
            pipeline.render();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestRender();
    }
}
