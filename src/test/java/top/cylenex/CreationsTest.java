/*
 * Robolectric tests that run the creations grid, the full-screen viewer, the photo-filter start
 * screen, the device gallery grid and the exit path through real activity lifecycles. Media
 * queries go to MediaProvider, a two-row fake registered under the "media" authority, so picker
 * answers and gallery taps resolve to known paths and orientations. Each test builds activities,
 * triggers clicks or results, and then checks the next started intent through the activity shadow,
 * idling the main looper wherever work is posted to it.
 */
package top.cylenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import unnamed.ImageUtils;
import unnamed.VideoActivity;

/** My Creations, the full view, PhotoFilterActivity, SDCardImagesActivity and Exit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationsTest {

    /** Plays the device's media store: rows of _id, _data, orientation. */
    public static class MediaProvider extends MediaStoreProvider {
        /**
         * Each row is id, path and orientation; row 8 is the only one with a non-zero orientation,
         * which lets a test tell which row a lookup used.
         */
        static final Object[][] ROWS = {{7L, "/sdcard/DCIM/a.jpg", 0}, {8L, "/sdcard/DCIM/b.jpg", 270}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String id = uri.getLastPathSegment();
            for (Object[] row : ROWS) {
                // With selection args, a row is matched by the path in args[0]. Without them, a
                // numeric last segment such as "8" selects only the row with that id, and any
                // other last segment, such as a table URI ending in "media", selects every row.
                if (args != null ? args[0].equals(row[1]) : !id.matches("\\d+") || id.equals(row[0].toString())) {
                    MatrixCursor.RowBuilder out = cursor.newRow();
                    for (String column : projection) {
                        // Columns are matched by name: _id gives the id, _data gives the path, and
                        // any other requested column gets the orientation.
                        out.add(column.equals(MediaStore.Images.Media._ID) ? row[0]
                                : column.equals(MediaStore.Images.Media.DATA) ? row[1] : row[2]);
                    }
                }
            }
            return cursor;
        }
    }

    @Test
    public void creationsGridOpensFullViewAndBackGoesHome() throws Exception {
        // Nothing saved yet: the placeholder.
        MyCreationActivity empty = Robolectric.setupActivity(MyCreationActivity.class);
        // With no saved file, the placeholder image shows and the grid has no cells.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.img_mycreation).getVisibility());
        assertEquals(0, ((GridView) empty.findViewById(R.id.grv_mycreation)).getCount());

        File folder = new File(Environment.getExternalStorageDirectory(), "Cartoon Photo");
        // The subfolder sits in the listed folder, so the one-cell check below also requires that
        // directories are not counted as creations.
        new File(folder, "sub").mkdirs(); // a folder is not a creation
        File picture = new File(folder, "IMG_1.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MyCreationActivity activity = Robolectric.setupActivity(MyCreationActivity.class);
        // Idling runs whatever the activity posted to the main looper, so the grid is filled
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.img_mycreation).getVisibility());
        GridView grid = activity.findViewById(R.id.grv_mycreation);
        assertEquals(1, grid.getChildCount());
        // The cell must hold a decoded thumbnail, which needs a readable JPEG; that is why a 40×30
        // bitmap is written above.
        assertNotNull(((ImageView) grid.getChildAt(0).findViewById(R.id.creation_image)).getDrawable());

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Fullview_Activity.class.getName(), intent.getComponent().getClassName());
        Fullview_Activity full = Robolectric.buildActivity(Fullview_Activity.class, intent).setup().get();
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) full.findViewById(R.id.fullview_image)).getDrawable();
        // The viewer must show the exact bitmap object left in ImageUtils.cachedBitmap, at the
        // file's full 40×30 size rather than as a thumbnail.
        assertSame(ImageUtils.cachedBitmap, shown.getBitmap());
        assertEquals(40, shown.getBitmap().getWidth());
        assertEquals(30, shown.getBitmap().getHeight());

        // Both Back and the on-screen back image must lead to Splash1.
        activity.onBackPressed();
        assertEquals(Splash1.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.imgback_creation).performClick();
        assertEquals(Splash1.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photoFilterButtonsLeadWhereTheySay() {
        // Registers the fake provider for the media authority so that picker results resolve to
        // its rows.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        PhotoFilterActivity activity = Robolectric.setupActivity(PhotoFilterActivity.class);
        for (int id : new int[] {R.id.button_camera, R.id.button_gallery, R.id.button_video, R.id.button_creation}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        // After the first launch, the "first" preference must read false; the default of true
        // would show up if nothing had written it.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("first", true));
        List<String> launchers = new ArrayList<>();
        // Lists every launcher activity of this package so the test can require exactly two entry
        // points.
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(activity.getPackageName()), 0)) {
            launchers.add(info.activityInfo.name);
        }
        // Sorting by name keeps the comparison independent of the order the package manager
        // reports.
        launchers.sort(null);
        assertEquals(Arrays.asList(PhotoFilterActivity.class.getName(), Splash1.class.getName()), launchers);

        // Gallery: the image picker; its answer opens the editor.
        activity.findViewById(R.id.button_gallery).performClick();
        IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertPicker(picker, "image/*", 100);
        // The answer is image id 8 in the external images table. MediaProvider maps it to b.jpg
        // with orientation 270, and the editor intent must carry both values.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 8)));
        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImageviewActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/b.jpg", editor.getStringExtra("path"));
        assertEquals(270, editor.getIntExtra("orientation", -1));

        // Video: the video picker; only a video answer opens VideoActivity.
        activity.findViewById(R.id.button_video).performClick();
        picker = shadowOf(activity).getNextStartedActivityForResult();
        assertPicker(picker, "video/*", 200);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 8)));
        // An image URI returned to the video request starts nothing; only the video-table URI that
        // follows opens the player.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        Uri video = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 3);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(video));
        Intent player = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(VideoActivity.class.getName(), player.getComponent().getClassName());
        // The player receives the picked URI as a string extra under "uri".
        assertEquals(video.toString(), player.getStringExtra("uri"));

        activity.findViewById(R.id.button_creation).performClick();
        assertEquals(MyCreationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deviceGalleryTapOpensEditorAndBackShowsTheGridAgain() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        ActivityController<SDCardImagesActivity> controller =
                Robolectric.buildActivity(SDCardImagesActivity.class).setup();
        SDCardImagesActivity activity = controller.get();
        // After idling, the grid must hold both provider rows as two cells.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.gridView1);
        assertEquals(2, grid.getChildCount());

        // Tapping position 1 picks the second row, whose path and orientation of 270 must reach
        // the editor.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageviewActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/b.jpg", editor.getStringExtra("path"));
        assertEquals(270, editor.getIntExtra("orientation", -1));

        // Back from the editor: the grid reads its cursor again, which a real provider's cursor
        // allows only while open.
        controller.pause().stop().restart().start().resume();
        // The cursor must still be open after the restart cycle, because the grid reads it again.
        assertFalse(activity.imageCursor.isClosed());
        // getView with a null convertView builds a fresh cell for position 0, so the click does
        // not depend on which children the grid laid out after the restart; the tap must give
        // a.jpg.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals("/sdcard/DCIM/a.jpg", shadowOf(activity).getNextStartedActivity().getStringExtra("path"));
    }

    @Test
    public void backOnHomeOpensExitWhichCloses() {
        // Offline and in a new process, so the home screen loads no list.
        Splash1.appItems.clear();
        // With no active network, the home screen has no list to load.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Splash1 home = Robolectric.setupActivity(Splash1.class);
        shadowOf(home).clearNextStartedActivities(); // the permission request
        // Back on the home screen must start Exit rather than only finishing this activity.
        home.onBackPressed();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Exit.class.getName(), intent.getComponent().getClassName());
        Exit exit = Robolectric.buildActivity(Exit.class, intent).setup().get();
        // Exit calls finishAffinity in onCreate, so it is already finishing once setup returns.
        assertTrue(exit.isFinishing());
    }

    private static void assertPicker(IntentForResult picker, String type, int requestCode) {
        // A picker must use ACTION_PICK with a MIME type and the request code that the result
        // handler checks.
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(type, picker.intent.getType());
        assertEquals(requestCode, picker.requestCode);
    }
}
