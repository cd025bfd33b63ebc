package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Renderer stand-in: a frame source. A frame is a Bitmap, handed to every target unchanged; the
 * library's several names for adding and removing a target all land here.
 */
public class RenderItem {
    protected final List<RenderTarget> targets = new ArrayList<>();
    protected Bitmap frame;

    public void addTarget(RenderTarget target) {
        if (target != null && !targets.contains(target)) {
            targets.add(target);
        }
    }

    public void connect(RenderTarget target) {
        addTarget(target);
    }

    public void addInput(RenderTarget target) {
        addTarget(target);
    }

    public void addFilter(RenderTarget target) {
        addTarget(target);
    }

    public void removeTarget(RenderTarget target) {
        targets.remove(target);
    }

    public void removeFilter(RenderTarget target) {
        removeTarget(target);
    }

    public int getWidth() {
        return frame == null ? 0 : frame.getWidth();
    }

    public int getHeight() {
        return frame == null ? 0 : frame.getHeight();
    }

    /** The last frame this item handed on. */
    public Bitmap getBitmap() {
        return frame;
    }

    /** Keeps the frame and hands it to every target. */
    protected void deliver(int textureId, Bitmap frame, boolean isLastPass) {
        this.frame = frame;
        for (RenderTarget target : new ArrayList<>(targets)) {
            target.onDrawFrame(textureId, this, isLastPass);
        }
    }

    /** Renders this item as the root of a pipeline. */
    void drawFrame() {
        deliver(0, frame, true);
    }
}
