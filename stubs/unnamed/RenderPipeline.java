package unnamed;

/**
 * Renderer stand-in: holds the root source; a render hands the root's frame to its targets unless
 * an update is under way. A filter taken out of the chain is released.
 */
public class RenderPipeline {
    private RenderItem root;
    private boolean updating = false;

    public void setRenderItem(RenderItem root) {
        this.root = root;
    }

    public void setRecorder(VideoRecorder recorder) {
        setRenderItem(recorder);
    }

    public void clear() {
        updating = true;
    }

    public void beginUpdate() {
        clear();
    }

    public void process() {
        updating = false;
    }

    public void endUpdate() {
        process();
    }

    public void setFilter(Filter filter) {
        filter.release();
    }

    public void removeFilter(Filter filter) {
        setFilter(filter);
    }

    public void render() {
        if (!updating && root != null) {
            root.drawFrame();
        }
    }
}
