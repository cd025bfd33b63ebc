package unnamed;

import top.cylenex.ImageViewTarget;

/**
 * Renderer stand-in: the endpoint that shows each frame in the editor's image view.
 */
public class ImageTarget implements RenderTarget {
    private final ImageViewTarget imageView;

    public ImageTarget(ImageViewTarget imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onDrawFrame(int textureId, RenderItem source, boolean isLastPass) {
        if (source.getBitmap() != null) {
            imageView.setImageBitmap(source.getBitmap());
        }
    }
}
