/*
 * Starts a local app-list server and makes it the proxy, then builds the launcher activity named
 * by the start.activity property, Splash1 when unset. For PhotoFilterActivity it prints each of
 * four buttons with its visibility. Any other entry is treated as a home screen with an app grid:
 * the test waits for the icons, then prints three buttons and the app names. Both branches end by
 * drawing the decor view to a PNG, and the server is stopped in finally, whatever fails.
 */
package top.cylenex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import appserver.AppListServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (mvn -Pstart test): launches a launcher entry under Robolectric with the app-list
 * server of stubs/ behind the JVM's HTTPS proxy, prints what its screen shows and writes a screenshot
 * to target/splash1.png. -Dstart.activity=PhotoFilterActivity picks the second launcher entry and
 * target/photofilteractivity.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * True only when the grid has at least one child and every child's app_icon has a drawable. An
     * empty grid counts as not ready, so the wait keeps polling until the adapter has filled it.
     */
    private static boolean iconsShown(GridView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((ImageView) grid.getChildAt(i).findViewById(R.id.app_icon)).getDrawable() == null) {
                return false;
            }
        }
        return grid.getChildCount() > 0;
    }

    @Test
    public void start() throws Exception {
        // Started before any activity is built, so the first request the activity makes already
        // goes through it.
        AppListServer server = AppListServer.start(0);
        server.useAsProxy();
        String entry = System.getProperty("start.activity", "Splash1");
        try {
            Activity activity = Robolectric.buildActivity(
                    Class.forName("top.cylenex." + entry).asSubclass(Activity.class)).setup().get();
            if (activity instanceof PhotoFilterActivity) {
                System.out.println("Start screen of " + activity.getTitle() + ":");
                for (int id : new int[] {R.id.button_camera, R.id.button_gallery, R.id.button_video, R.id.button_creation}) {
                    Button button = activity.findViewById(id);
                    System.out.println("  " + button.getText() + (button.isShown() ? " shown" : " hidden"));
                }
            } else {
                GridView grid = activity.findViewById(R.id.grv_discarditem);
                // Polls up to 200 times, about ten seconds of sleeps, running posted main-thread
                // work between polls so loads finished off the main thread can deliver their
                // results.
                for (int i = 0; i < 200 && !iconsShown(grid); i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(50);
                }
                // Lets the icons of later layout passes arrive and Picasso's fade-in finish.
                for (int i = 0; i < 10; i++) {
                    Thread.sleep(100);
                    // Each pass moves the looper clock 300 ms, three seconds over the ten passes.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                }
                System.out.println("Home screen of " + activity.getTitle() + ":");
                for (int id : new int[] {R.id.ivstart, R.id.ivalbum, R.id.ivrate}) {
                    View button = activity.findViewById(id);
                    System.out.println("  " + activity.getResources().getResourceEntryName(id)
                            + (button.isShown() ? " shown" : " hidden"));
                }
                System.out.println("  grid of other apps:");
                for (int i = 0; i < grid.getChildCount(); i++) {
                    TextView name = grid.getChildAt(i).findViewById(R.id.app_name);
                    System.out.println("    " + name.getText());
                }
            }
            View decor = activity.getWindow().getDecorView();
            // Drawn at the decor view's laid-out size; PNG is lossless, so the quality of 100 is
            // ignored.
            Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(shot));
            // target/ is relative to the working directory, and the file name is the entry
            // lowercased.
            File file = new File("target/" + entry.toLowerCase() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getAbsolutePath());
        } finally {
            // Runs even when the activity fails to build, so the proxy server does not outlive the
            // test.
            server.stop();
        }
    }
}
