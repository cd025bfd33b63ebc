package unnamed;

/**
 * Renderer stand-in: a shader filter. No GL runs; a frame passes through unchanged. The GL hooks
 * that the project's filters override are kept and never called.
 */
public class Filter extends RenderItem implements RenderTarget {
    protected int programHandle;
    protected int program;

    public float getValue(String key) {
        return 0;
    }

    public void setValue(String key, float value) {
    }

    protected String getFragmentShader() {
        return null;
    }

    protected void onProgramLinked() {
    }

    protected void getUniformLocations() {
    }

    protected void onSetUniforms() {
    }

    protected void applyUniforms() {
    }

    public void onRelease() {
    }

    public void release() {
        onRelease();
    }

    @Override
    public void onDrawFrame(int textureId, RenderItem source, boolean isLastPass) {
        render(textureId, source, isLastPass);
    }

    public void render(int textureId, RenderItem source, boolean isLastPass) {
        deliver(textureId, source.getBitmap(), isLastPass);
    }

    public void setController(PreviewController controller) {
        addTarget(controller);
    }

    public void removeController(PreviewController controller) {
        removeTarget(controller);
    }
}
