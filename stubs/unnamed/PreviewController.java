package unnamed;

import android.graphics.Bitmap;

/**
 * Renderer stand-in: the video's on-screen endpoint; it keeps the last frame shown.
 */
public class PreviewController implements RenderTarget {
    private Bitmap lastFrame;

    public PreviewController(RenderPipeline pipeline) {
    }

    @Override
    public void onDrawFrame(int textureId, RenderItem source, boolean isLastPass) {
        lastFrame = source.getBitmap();
    }

    public void reset() {
        lastFrame = null;
    }
}
