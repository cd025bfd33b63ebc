/*
 * Robolectric tests of Splash1 with a local AppListServer installed as the HTTPS proxy, so the
 * home screen's app-list request is answered from the stubs/appserver data. Each test clears the
 * static lists that Splash1 keeps, then launches the activity through launch(), which waits for
 * any list load to end. The tests then check buttons, permissions, the grid, stored preferences,
 * taps and toasts. Offline cases are made by removing the active network from the connectivity
 * shadow.
 */
package top.cylenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import appserver.AppListServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** The home screen (Splash1) with the app-list server of stubs/appserver behind its proxy. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest {

    private AppListServer server;

    @Before
    public void startServer() throws Exception {
        // The lists are static and outlive a test; a new process starts with them empty.
        Splash1.appItems.clear();
        Splash1.overflowAppItems.clear();
        server = AppListServer.start(0);
        server.useAsProxy();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // The proxy settings are JVM-wide system properties, so they must be removed after each
        // test; otherwise the next test's requests would go to a stopped server.
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    @Test
    public void opensWithButtonsAndAsksPermissions() throws Exception {
        Splash1 activity = launch();
        for (int id : new int[] {R.id.ivstart, R.id.ivalbum, R.id.ivrate}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // All three permissions must be requested together, in this order.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        int ok = PackageManager.PERMISSION_GRANTED;
        int no = PackageManager.PERMISSION_DENIED;
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {ok, ok, ok});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
        // One denied entry out of three is enough to produce the "Permission Denied" toast.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {ok, ok, no});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());

        // Granted already: nothing is asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // With every permission already granted, a new launch must request none.
        assertNull(shadowOf(launch()).getLastRequestedPermission());

        // Closing the screen lets go of its network receiver (offline, so no list load outlives it).
        goOffline();
        ActivityController<Splash1> closed = Robolectric.buildActivity(Splash1.class).setup();
        // The receiver reference is taken before destroy so it can be searched for among the
        // application's registered receivers afterwards.
        BroadcastReceiver receiver = closed.get().networkReceiver;
        closed.destroy();
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertNotSame(receiver, wrapper.broadcastReceiver);
        }
    }

    @Test
    public void showsSixAppsKeepsBothListsAndShowsKeptListOffline() throws Exception {
        Splash1 activity = launch();
        GridView grid = activity.findViewById(R.id.grv_discarditem);
        // Waits until six cells exist and each one has an icon drawable, since the icons can
        // arrive later than the names.
        waitFor(() -> grid.getChildCount() == 6 && iconsShown(grid));
        assertEquals(new HashSet<>(Arrays.asList("Photo Frames", "Collage Maker", "Text On Photo",
                "Sticker Studio", "Blur Background", "Mirror Effects")), new HashSet<>(names(grid)));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The six shown apps must be kept under "applistmain", and the two apps beyond them under
        // "appgridback".
        JSONArray kept = new JSONArray(prefs.getString("applistmain", null));
        JSONArray back = new JSONArray(prefs.getString("appgridback", null));
        assertEquals(6, kept.length());
        assertEquals(new HashSet<>(Arrays.asList("Face Morph", "Color Splash")),
                new HashSet<>(Arrays.asList(back.getJSONObject(0).getString("name"),
                        back.getJSONObject(1).getString("name"))));

        // Next start, a new process without a network: the kept list, in its order.
        Splash1.appItems.clear();
        Splash1.overflowAppItems.clear();
        // Offline, the grid can be filled only from the kept list.
        goOffline();
        GridView offlineGrid = launch().findViewById(R.id.grv_discarditem);
        waitFor(() -> offlineGrid.getChildCount() == 6);
        // The offline grid must show the kept apps in their stored order, position by position.
        for (int i = 0; i < 6; i++) {
            assertEquals(kept.getJSONObject(i).getString("name"), names(offlineGrid).get(i));
        }
    }

    @Test
    public void unreachableServerLeavesEmptyGrid() throws Exception {
        server.stop(); // the proxy port is now a closed loopback port
        Splash1 activity = launch();
        GridView grid = activity.findViewById(R.id.grv_discarditem);
        // With the proxy port closed, the adapter must be set and empty, and the screen must stay
        // open with the grid visible.
        assertEquals(0, grid.getAdapter().getCount());
        assertEquals(0, grid.getChildCount());
        assertFalse(activity.isFinishing());
        assertTrue(grid.isShown());
    }

    @Test
    public void tapOnAppOpensItsLinkOrAsksForInternet() throws Exception {
        Map<String, String> links = new HashMap<>();
        // The path is relative to the working directory of the test run; each "data" entry pairs
        // an app_name with its app_link.
        JSONArray data = new JSONObject(new String(Files.readAllBytes(
                Paths.get("stubs/appserver/apps.json")), "UTF-8")).getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            links.put(data.getJSONObject(i).getString("app_name"), data.getJSONObject(i).getString("app_link"));
        }
        Splash1 activity = launch();
        GridView grid = activity.findViewById(R.id.grv_discarditem);
        waitFor(() -> grid.getChildCount() == 6);

        // The expected link is looked up by the cell's shown name, so the check holds whatever
        // order the grid uses.
        tap(grid, 4);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(links.get(names(grid).get(4)), intent.getDataString());

        goOffline();
        tap(grid, 1);
        // Offline, a tap must only show a toast and start nothing.
        assertEquals("Start Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateOpensMarketOrToastsWithoutOne() throws Exception {
        Splash1 activity = launch();
        activity.findViewById(R.id.ivrate).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=top.cylenex", intent.getDataString());

        // No app answers the market link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, no activity answers the market intent, so the tap must fall
        // back to the toast, whose expected text begins with a space.
        activity.findViewById(R.id.ivrate).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    /** Starts Splash1 and waits until its list load (if any) has ended. */
    private static Splash1 launch() throws Exception {
        Splash1 activity = Robolectric.buildActivity(Splash1.class).setup().get();
        GridView grid = activity.findViewById(R.id.grv_discarditem);
        // launch waits for the adapter only when the activity reports a network.
        if (activity.isNetworkAvailable(activity)) {
            waitFor(() -> grid.getAdapter() != null);
        }
        shadowOf(activity).clearNextStartedActivities(); // the permission request
        return activity;
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        // At most 300 rounds of idling plus a 50 ms sleep, about 15 s in all, after which the
        // final assert fails the test.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static void tap(GridView grid, int position) {
        View cell = grid.getChildAt(position);
        // Passes the adapter's id for the position, as a real tap would.
        grid.performItemClick(cell, position, grid.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the name text of each laid-out cell, in grid order.
     */
    private static List<String> names(GridView grid) {
        String[] names = new String[grid.getChildCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((TextView) grid.getChildAt(i).findViewById(R.id.app_name)).getText().toString();
        }
        return Arrays.asList(names);
    }

    /**
     * True only if every laid-out cell already has an icon drawable; an empty grid gives true.
     */
    private static boolean iconsShown(GridView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((ImageView) grid.getChildAt(i).findViewById(R.id.app_icon)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }
}
