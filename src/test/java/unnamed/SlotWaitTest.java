/*
 * Checks that two texture filters hand the input photo on to their target. framesThrough connects
 * an image source to the filter, and the filter to a lambda that records each bitmap it receives.
 * It then draws two frames and requires both to arrive.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import top.cylenex.R;

/** Filters that feed their own texture into a second slot wait for it, then pass the input on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlotWaitTest {

    private static List<Bitmap> framesThrough(Filter filter) {
        Bitmap photo = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        ImageRenderItem source = new ImageRenderItem(null, photo);
        List<Bitmap> frames = new ArrayList<>();
        source.addTarget(filter);
        filter.addTarget((textureId, item, isLastPass) -> frames.add(item.getBitmap()));
        source.drawFrame();
        source.drawFrame();
        assertEquals(2, frames.size());
        // assertSame rather than equals: the target must get the source's own Bitmap object, with
        // no copy in between.
        assertSame(photo, frames.get(0));
        assertSame(photo, frames.get(1));
        return frames;
    }

    @Test
    public void halftoneAndSketchTextureWaitForBothSlots() {
        Context context = RuntimeEnvironment.getApplication();
        framesThrough(new HalftoneFilter(context, R.drawable.paint2, 1));
        framesThrough(new SketchTextureFilter(context, R.drawable.sketch1));
    }
}
