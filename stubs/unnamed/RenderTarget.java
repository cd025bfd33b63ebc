package unnamed;

/**
 * Renderer stand-in (the OpenGL ES image-processing library is not rebuilt): anything that takes
 * frames from a RenderItem.
 */
public interface RenderTarget {
    void onDrawFrame(int textureId, RenderItem source, boolean isLastPass);
}
