/*
 * Robolectric tests of the editor's effect strip. Each test starts from ImageviewActivity opened
 * on a 40×30 solid-colour JPEG written to the cache directory. An effect is chosen by clicking the
 * image inside its strip cell and then idling the main looper so that posted rendering runs. The
 * checks then read the editor's view, its ImageSaver, its current filter name and its settings
 * panel.
 */
package top.cylenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ColorBar;
import unnamed.Filter;
import unnamed.FilterItem;
import unnamed.ImageSaver;
import unnamed.SubtleFilter;

/** The effect strip of the editor: each effect applied and deselected, and its settings panel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsTest {
    private ImageviewActivity editor;
    private File tmp;

    @Before
    public void openEditor() throws Exception {
        // The app cache directory needs no storage permission, and it holds both the input photo
        // and the saved frame.
        tmp = RuntimeEnvironment.getApplication().getCacheDir();
        File photo = new File(tmp, "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The editor reads "path" and "orientation"; orientation 0 keeps the 40-pixel width that
        // the later checks rely on.
        Intent intent = new Intent().putExtra("path", photo.getPath()).putExtra("orientation", 0);
        editor = Robolectric.buildActivity(ImageviewActivity.class, intent).setup().get();
    }

    private void tapEffect(int index) {
        editor.effectsMenu.getChildAt(index).findViewById(R.id.menuImage).performClick();
        // Rendering is posted to the looper, so the looper must idle before the frame is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an effect with the view emptied and a new saver in place: true when both got a frame. */
    private void assertFrameReachesViewAndSaver(int index) {
        editor.imageView.setImageDrawable(null);
        // A fresh saver holds no earlier frame, so a successful save proves that this tap
        // delivered one.
        editor.imageSaver = new ImageSaver(editor, false, null, false);
        tapEffect(index);
        assertNotNull("view of effect " + index, editor.imageView.getDrawable());
        File saved = new File(tmp, "saved.jpg");
        saved.delete();
        editor.imageSaver.save(saved.getPath());
        Bitmap frame = BitmapFactory.decodeFile(saved.getPath());
        assertNotNull("saver of effect " + index, frame);
        // A width of 40 shows that the saved frame kept the photo's size and was not rotated.
        assertEquals(40, frame.getWidth());
    }

    @Test
    public void everyEffectBringsAFrameAndASecondTapGoesBackToNone() {
        // The strip must hold 28 effects, and the loops below index them from 0 to 27.
        assertEquals(28, editor.effectsMenu.getChildCount());
        for (int i = 0; i < 28; i++) {
            assertFrameReachesViewAndSaver(i);
            assertNotEquals("none", editor.filterName);
            // Tapping the same effect again must deselect it, setting the name back to "none"
            // while still sending a frame to both the view and the saver.
            assertFrameReachesViewAndSaver(i);
            assertEquals("none", editor.filterName);
        }
    }

    @Test
    public void settingsSlidersSetTheEffectsValues() {
        // Each slider row is identified by the drawable resource of its icon, which maps to the
        // filter key that the slider must set.
        Map<Integer, String> keys = new HashMap<>();
        keys.put(R.drawable.contrast, FilterItem.CONTRAST_KEY);
        keys.put(R.drawable.brightness, FilterItem.BRIGHTNESS_KEY);
        keys.put(R.drawable.levels, FilterItem.LEVELS_KEY);
        keys.put(R.drawable.saturation, FilterItem.SATURATION_KEY);
        int bars = 0;
        for (int i = 0; i < 28; i++) {
            tapEffect(i);
            editor.findViewById(R.id.settings).performClick();
            LinearLayout panel = editor.settingsPanel;
            for (int c = 0; c < panel.getChildCount(); c++) {
                SeekBar bar = panel.getChildAt(c).findViewById(R.id.seekbar);
                if (bar == null) {
                    continue;
                }
                ImageView icon = panel.getChildAt(c).findViewById(R.id.icon);
                String key = keys.get(shadowOf(icon.getDrawable()).getCreatedFromResId());
                // Progress 4 must reach the filter as exactly 4, so the slider has to pass its
                // progress through unscaled.
                bar.setProgress(4);
                assertEquals(editor.filterName + " " + key, 4f,
                        editor.filterProvider.getFilter().getValue(key), 0.001f);
                bars++;
            }
            // Back must close the settings panel before the next effect is tapped.
            editor.onBackPressed();
            assertFalse(editor.settingsVisible);
        }
        // 67 is the total number of slider rows across all 28 effects, so adding or removing a
        // slider changes this count.
        assertEquals(67, bars);

        // "subtle" shows no bars; its filter still takes the saturation key.
        Filter subtle = new SubtleFilter(editor).getFilter();
        subtle.setValue(FilterItem.SATURATION_KEY, 4);
        assertEquals(4f, subtle.getValue(FilterItem.SATURATION_KEY), 0.001f);
    }

    @Test
    public void usaColourBarsSetTheThreeTones() throws Exception {
        tapEffect(0);
        assertEquals("usa", editor.filterName);
        editor.findViewById(R.id.settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // lightColour is private, so it is read by reflection; the array is cloned before the
        // touch because the filter may change it in place.
        Field light = editor.filterProvider.getFilter().getClass().getDeclaredField("lightColour");
        light.setAccessible(true);
        float[] before = ((float[]) light.get(editor.filterProvider.getFilter())).clone();
        ColorBar bar = (ColorBar) editor.settingsPanel.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // A touch in the middle of the bar must pick a tone that differs from the starting one.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        float[] after = (float[]) light.get(editor.filterProvider.getFilter());
        // Comparing the three components as one string checks all three at once.
        assertNotEquals(before[0] + "," + before[1] + "," + before[2],
                after[0] + "," + after[1] + "," + after[2]);
    }
}
