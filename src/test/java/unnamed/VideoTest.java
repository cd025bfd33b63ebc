/*
 * Runs the video path end to end. A clip from the test resources is copied to a temp file, and the
 * fake media store answers every query with that file's path. PhotoFilterActivity's video button
 * plus a played picker answer yield the VideoActivity intent. ShadowMediaPlayer gets durations for
 * the picked clip and the success sound before VideoActivity is built, so its players find them
 * when their sources are set. The test then switches effect, checks that back is refused, waits
 * for playback to end and the background save to reveal share and thumbnail, and inspects the
 * saved mp4's tracks. Last, it blocks the folder to see a second save fail.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import top.cylenex.MediaStoreProvider;
import top.cylenex.PhotoFilterActivity;
import top.cylenex.R;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * Static so the provider instance Robolectric creates can read it; set before the provider is
     * registered.
     */
    static String clipPath;

    /** Plays the media provider: every URI is the test clip. */
    public static class MediaProvider extends MediaStoreProvider {
        /**
         * Ignores the URI and every query argument; the image column names serve for the video row
         * too, with orientation 0.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION});
            c.addRow(new Object[] {clipPath, 0});
            return c;
        }
    }

    @Test
    public void pickedVideoPlaysThroughEffectAndIsSavedWithSound() throws Exception {
        File clip = File.createTempFile("clip", ".mp4");
        // deleteOnExit removes the copy when the JVM exits, not when the test ends.
        clip.deleteOnExit();
        try (InputStream in = getClass().getResourceAsStream("/clip.mp4")) {
            Files.copy(in, clip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        clipPath = clip.getAbsolutePath();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Any video URI will do, since MediaProvider answers all of them the same way.
        Uri uri = Uri.parse("content://media/external/video/media/1");

        // PhotoFilterActivity's video button, then the picker's answer.
        PhotoFilterActivity start = Robolectric.buildActivity(PhotoFilterActivity.class).setup().get();
        start.findViewById(R.id.button_video).performClick();
        Intent pick = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the picker with RESULT_OK and the URI; the VideoActivity intent must be the next
        // activity started.
        shadowOf(start).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        Intent videoIntent = shadowOf(start).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), videoIntent.getComponent().getClassName());

        // Durations in ms: 1000 for the clip, 200 for the sound. The keys must equal the data
        // sources the players are given, which is why the sound is keyed by its android.resource
        // URI built from the raw resource id.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(start, uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + start.getPackageName() + "/" + R.raw.success),
                new ShadowMediaPlayer.MediaInfo(200, 0));
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, videoIntent).setup().get();
        View share = activity.findViewById(R.id.share);
        View thumbnail = activity.findViewById(R.id.thumbnail);
        assertEquals(View.GONE, share.getVisibility());

        // A tap on an effect swaps it in.
        LinearLayout menu = activity.findViewById(R.id.effects_menu);
        // Child 1 of the effects menu; the current filter name must then equal a fresh
        // BlackboardFilter's.
        menu.getChildAt(1).findViewById(R.id.menuImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new BlackboardFilter(activity).getName(), activity.currentFilterName);

        // Back while the clip is playing only toasts and leaves the activity open.
        activity.onBackPressed();
        assertEquals("Stop recording first", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Playback completes; the save runs in the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Polls up to 200 times at 50 ms, idling the main looper each time, until the save has
        // made the share button visible.
        for (int i = 0; i < 200 && share.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, share.getVisibility());
        assertEquals(View.VISIBLE, thumbnail.getVisibility());
        assertTrue(activity.successPlayer.isPlaying());

        File folder = new File(Environment.getExternalStorageDirectory(), "Cartoon Photo");
        // Only names ending in .mp4 are counted, so the count of one ignores other files in the
        // folder.
        File[] saved = folder.listFiles((d, n) -> n.endsWith(".mp4"));
        assertEquals(1, saved.length);
        assertEquals("Saved video, file:" + saved[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        Movie movie = MovieCreator.build(saved[0].getAbsolutePath());
        // A set, so duplicate handlers collapse: the check is that both video and sound tracks
        // occur and no other kind does.
        Set<String> handlers = new HashSet<>();
        for (Track t : movie.getTracks()) {
            handlers.add(t.getHandler());
        }
        assertEquals(Set.of("vide", "soun"), handlers);

        // A file stands where the app folder was, so the next save can't be written.
        assertTrue(folder.renameTo(new File(folder.getParent(), "kept")));
        // renameTo keeps the first save out of the way; createNewFile then puts an empty file at
        // the folder's path, so nothing can be written inside it.
        assertTrue(folder.createNewFile());
        // The last toast before the second run; the loop below waits, at most 200 polls, until a
        // different toast appears.
        String before = ShadowToast.getTextOfLatestToast();
        VideoActivity second = Robolectric.buildActivity(VideoActivity.class, videoIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < 200 && before.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Could not save video", ShadowToast.getTextOfLatestToast());
        // A failed save leaves the share button hidden.
        assertEquals(View.GONE, second.findViewById(R.id.share).getVisibility());
    }
}
