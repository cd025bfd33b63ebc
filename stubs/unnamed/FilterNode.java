/*
 * Unlike the library's GL multi-input filters, no input textures are drawn together here: frames
 * are Bitmaps passed by direct calls, and the node only gates on its slots before handing one
 * frame on.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Renderer stand-in: a filter with numbered input slots. Once every registered slot has delivered
 * a frame in this pass, slot 0's frame goes on; with no slot registered the input goes straight on.
 */
public class FilterNode extends Filter {
    protected final List<RenderItem> filterLocations = new ArrayList<>();
    protected final List<RenderItem> inputs = filterLocations;
    private final List<Bitmap> slotFrames = new ArrayList<>();
    private final List<Integer> slotTextures = new ArrayList<>();
    private final List<Boolean> delivered = new ArrayList<>();

    public FilterNode() {
    }

    /**
     * The slot count is ignored, unlike in the library's constructor. Slots exist only as
     * registerFilterLocation or connect names them, and the node waits only on slots that were
     * registered.
     */
    public FilterNode(int slots) {
    }

    public void registerFilterLocation(RenderItem source, int slot) {
        while (filterLocations.size() <= slot) {
            filterLocations.add(null);
            slotFrames.add(null);
            slotTextures.add(0);
            delivered.add(false);
        }
        filterLocations.set(slot, source);
    }

    public void connect(RenderItem source, int slot) {
        registerFilterLocation(source, slot);
    }

    public void clearFilterLocations() {
        filterLocations.clear();
        slotFrames.clear();
        slotTextures.clear();
        delivered.clear();
    }

    public void reset() {
        clearFilterLocations();
    }

    @Override
    public void render(int textureId, RenderItem source, boolean isLastPass) {
        if (filterLocations.isEmpty()) {
            super.render(textureId, source, isLastPass);
            return;
        }
        int slot = filterLocations.indexOf(source);
        if (slot < 0) {
            return;
        }
        slotFrames.set(slot, source.getBitmap());
        slotTextures.set(slot, textureId);
        delivered.set(slot, true);
        for (int i = 0; i < filterLocations.size(); i++) {
            if (filterLocations.get(i) != null && !delivered.get(i)) {
                return;
            }
        }
        for (int i = 0; i < delivered.size(); i++) {
            delivered.set(i, false);
        }
        deliver(slotTextures.get(0), slotFrames.get(0), isLastPass);
    }
}
