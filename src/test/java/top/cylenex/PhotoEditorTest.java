/*
 * Drives the photo editor under Robolectric with native graphics, starting each test from a fresh
 * 40 by 20 JPEG that setUp writes to the cache directory. That file's path is also what the fake
 * media store returns for any picked URI. The picker tests reach ImageviewActivity through three
 * entry activities: each clicks the pick button, plays back the gallery's answer and inspects the
 * intent or toast that follows. The editor tests build ImageviewActivity with path and orientation
 * extras, then check the shown bitmap's size, the settings panel, how the buttons are drawn after
 * turns, and the saved file with its EXIF tag. MediaProvider.path is static shared state, so setUp
 * must run before any query.
 */
package top.cylenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.ImageUtils;

/** The photo editor: pick, show, settings, rotate, save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {

    /** The media store: a row for any picked image, no cursor for .../404. */
    public static class MediaProvider extends MediaStoreProvider {
        /**
         * Static because Robolectric creates the provider instance itself from the class, so setUp
         * can only hand it the photo path this way.
         */
        static String path;

        /**
         * Answers every URI except one whose last segment is 404 with a single row holding the
         * test photo's path and orientation 90. Projection, selection and sort are ignored, and
         * the 90 is what the pick test expects to arrive as the editor's orientation extra.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A null cursor is the case the pickers must turn into the "Could not load image"
            // toast.
            if (uri.getLastPathSegment().equals("404")) return null;
            MatrixCursor cursor = new MatrixCursor(new String[] {
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION});
            cursor.addRow(new Object[] {path, 90});
            return cursor;
        }
    }

    /**
     * PICKED's id is arbitrary; MediaProvider only looks at NO_ROW's last segment.
     */
    private static final Uri PICKED = Uri.parse("content://media/external/images/media/7");
    private static final Uri NO_ROW = Uri.parse("content://media/external/images/media/404");

    /**
     * Absolute path of the JPEG written in setUp; it is passed to the editor and compared with the
     * path extra.
     */
    private String photo;

    @Before
    public void setUp() throws Exception {
        // Camera and storage permissions are granted before any activity is built, so permission
        // checks inside them find the permissions held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        // 40 wide by 20 high, so a quarter turn shows up as the swapped 20 by 40 the tests check.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        photo = file.getAbsolutePath();
        MediaProvider.path = photo;
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist and are laid
     * out before the test reads them.
     */
    private ActivityController<ImageviewActivity> editor(String path, int orientation) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageviewActivity.class)
                .putExtra("path", path).putExtra("orientation", orientation);
        return Robolectric.buildActivity(ImageviewActivity.class, intent).setup();
    }

    /**
     * Runs the main looper's pending tasks after the click, so work the click posts is done before
     * the test asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Assumes the image view holds a BitmapDrawable; any other drawable makes the cast throw
     * ClassCastException.
     */
    private static Bitmap shown(Activity activity) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image)).getDrawable()).getBitmap();
    }

    /** The three ways to the picker, each with its activity and button. */
    private Activity[] pickers() {
        Activity splash = Robolectric.buildActivity(Splash1.class).setup().get();
        Activity start = Robolectric.buildActivity(PhotoFilterActivity.class).setup().get();
        Activity editor = editor(photo, 0).get();
        return new Activity[] {splash, start, editor};
    }

    /**
     * Index for index with the activities pickers() returns: splash, start screen, editor.
     * Changing one array means changing the other.
     */
    private static final int[] PICK_BUTTONS = {R.id.ivstart, R.id.button_gallery, R.id.gallery};

    /** Clicks the button, checks the picker request and plays the picker's answer. */
    private static ShadowActivity pick(Activity activity, int button, Uri answer) {
        ShadowActivity shadow = shadowOf(activity);
        click(activity, button);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        while (shadow.getNextStartedActivity() != null) { } // only what the answer starts stays
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        // The answer is routed back to the activity by this request code, so the picker must have
        // been started with 100.
        assertEquals(100, request.requestCode);
        // Plays the gallery returning RESULT_OK with the picked URI as the result intent's data.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(answer));
        shadowOf(Looper.getMainLooper()).idle();
        return shadow;
    }

    @Test
    public void pickPhotoOpensEditorWithPathAndOrientationFromEveryEntry() {
        Activity[] activities = pickers();
        for (int i = 0; i < activities.length; i++) {
            Intent opened = pick(activities[i], PICK_BUTTONS[i], PICKED).getNextStartedActivity();
            assertEquals(ImageviewActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(photo, opened.getStringExtra("path"));
            assertEquals(90, opened.getIntExtra("orientation", -1));
        }
    }

    @Test
    public void pickerAnswerWithoutRowToastsCouldNotLoadImage() {
        Activity[] activities = pickers();
        for (int i = 0; i < activities.length; i++) {
            // Reset on each pass so the toast checked is the one this entry raised, not one left
            // over from an earlier pass.
            ShadowToast.reset();
            // A missing cursor must start no activity at all.
            assertNull(pick(activities[i], PICK_BUTTONS[i], NO_ROW).getNextStartedActivity());
            assertEquals("Could not load image", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void editorShowsPhotoTurnedByOrientationAndClosesOnUnreadableFile() throws Exception {
        // Orientation 90 turns the 40 by 20 photo into a bitmap 20 wide and 40 high.
        ImageviewActivity activity = editor(photo, 90).get();
        assertEquals(20, shown(activity).getWidth());
        assertEquals(40, shown(activity).getHeight());
        assertTrue(activity.findViewById(R.id.image).getHeight() > 0); // on screen, not squeezed out

        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            // Bytes that are not an image, so the editor cannot decode the file; it is expected to
            // toast and finish.
            out.write("not a picture".getBytes());
        }
        ImageviewActivity failed = editor(broken.getAbsolutePath(), 0).get();
        assertEquals("Problem loading image", ShadowToast.getTextOfLatestToast());
        assertTrue(failed.isFinishing());
    }

    @Test
    public void settingsShowsEffectControlsAndBackClosesThemBeforeLeaving() {
        ImageviewActivity activity = editor(photo, 0).get();
        LinearLayout panel = activity.findViewById(R.id.viewsettings);
        LinearLayout effects = activity.findViewById(R.id.effects_menu);
        // With the default effect selected, the settings button opens no panel.
        click(activity, R.id.settings);
        assertEquals(View.GONE, panel.getVisibility()); // "none" has no controls

        // FilterMenu's second effect, "blackboard": contrast and brightness bars
        effects.getChildAt(1).findViewById(R.id.menuImage).performClick();
        // Two rounds prove that reopening rebuilds the panel with exactly two children instead of
        // appending two more each time. They also prove that back only closes the panel while it
        // is open.
        for (int open = 0; open < 2; open++) {
            click(activity, R.id.settings);
            assertEquals(View.VISIBLE, panel.getVisibility());
            assertEquals(View.GONE, effects.getVisibility());
            assertEquals(2, panel.getChildCount()); // rebuilt, not piled up
            activity.onBackPressed();
            assertEquals(View.GONE, panel.getVisibility());
            assertEquals(View.VISIBLE, effects.getVisibility());
            // Back with the panel open must start no other activity.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // With the panel closed, back leaves the editor for Splash1.
        activity.onBackPressed();
        assertEquals(Splash1.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** What a view draws once its turn animation is over. */
    private static Bitmap[] drawButtons(Activity activity) {
        // Advancing one second of main-looper time lets the turn animations finish. Each view is
        // then drawn into its own bitmap at its laid-out size, and a view with zero width or
        // height would make createBitmap throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LinearLayout effects = activity.findViewById(R.id.effects_menu);
        // Save, settings, rotate, gallery and the first effect thumbnail, in that order;
        // assertTurned reports a failure by this index.
        View[] views = {activity.findViewById(R.id.save), activity.findViewById(R.id.settings),
                activity.findViewById(R.id.rotate), activity.findViewById(R.id.gallery),
                effects.getChildAt(0).findViewById(R.id.menuImage)};
        Bitmap[] drawn = new Bitmap[views.length];
        for (int i = 0; i < views.length; i++) {
            drawn[i] = Bitmap.createBitmap(views[i].getWidth(), views[i].getHeight(), Bitmap.Config.ARGB_8888);
            views[i].draw(new Canvas(drawn[i]));
        }
        return drawn;
    }

    /**
     * A button counts as turned when its drawing differs at all from the upright one, so turned
     * false requires every drawing to match upright exactly.
     */
    private static void assertTurned(boolean turned, Bitmap[] before, Bitmap[] after) {
        for (int i = 0; i < before.length; i++) {
            assertEquals("button " + i, turned, !before[i].sameAs(after[i]));
        }
    }

    @Test
    public void rotateAndDeviceTurnTurnPictureAndButtons() throws Exception {
        ActivityController<ImageviewActivity> controller = editor(photo, 0);
        ImageviewActivity activity = controller.get();
        Bitmap[] upright = drawButtons(activity);

        // One rotate click gives a 20 by 40 picture and turns every button. A second click brings
        // the width back to 40 and every button back to its upright drawing.
        click(activity, R.id.rotate);
        assertEquals(20, shown(activity).getWidth());
        assertEquals(40, shown(activity).getHeight());
        assertTurned(true, upright, drawButtons(activity));
        click(activity, R.id.rotate);
        assertEquals(40, shown(activity).getWidth());
        assertTurned(false, upright, drawButtons(activity));

        // The device sensor, played through the application's listener.
        Field field = CameraApplication.class.getDeclaredField("orientationEventListener");
        field.setAccessible(true);
        OrientationEventListener sensor = (OrientationEventListener) field.get(activity.getApplication());
        // A reading of 268 degrees leaves the picture 20 wide, the same size one rotate click
        // gives, and turns the buttons.
        sensor.onOrientationChanged(268);
        assertEquals(20, shown(activity).getWidth());
        assertTurned(true, upright, drawButtons(activity));
        // After pause, a reading of 0 must leave the picture as it was, still 20 wide.
        controller.pause();
        sensor.onOrientationChanged(0);
        assertEquals(20, shown(activity).getWidth());
    }

    @Test
    public void saveWritesFrameWithExifAndMyCreationsListsIt() throws Exception {
        ImageviewActivity activity = editor(photo, 0).get();
        // One rotate before saving, so the saved frame should be 20 wide and 40 high.
        click(activity, R.id.rotate);
        click(activity, R.id.save);
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());

        // Exactly one file must be in the folder named by ImageUtils.appName on external storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), ImageUtils.appName).listFiles();
        assertEquals(1, saved.length);
        String path = saved[0].getAbsolutePath();
        assertTrue(path.endsWith(".jpg"));
        Bitmap read = BitmapFactory.decodeFile(path);
        assertNotNull(read);
        assertEquals(20, read.getWidth());
        assertEquals(40, read.getHeight());
        // Besides being stored already turned, the frame is expected to carry the EXIF orientation
        // ROTATE_270 for the single rotate click.
        assertEquals(ExifInterface.ORIENTATION_ROTATE_270,
                new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, -1));

        // Saving opens MyCreationActivity. Building it from that same intent checks that the grid
        // lists the saved path as its only item and that img_mycreation is not shown.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCreationActivity.class.getName(), opened.getComponent().getClassName());
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class, opened).setup().get();
        GridView grid = creations.findViewById(R.id.grv_mycreation);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(path, grid.getAdapter().getItem(0));
        assertFalse(creations.findViewById(R.id.img_mycreation).isShown());
    }
}
