package unnamed;

import android.graphics.Bitmap;

import project.android.imageprocessing.FastImageProcessingView;

/**
 * Renderer stand-in: the photo as the root source of the editor's pipeline.
 */
public class ImageRenderItem extends RenderItem {

    public ImageRenderItem(FastImageProcessingView view, Bitmap bitmap) {
        setBitmap(bitmap);
    }

    public void setBitmap(Bitmap bitmap) {
        frame = bitmap;
    }
}
