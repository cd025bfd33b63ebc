package unnamed;

import android.app.Activity;

/**
 * App-wide settings: the theme colour, the store link and the ad units.
 */
public class AppConfig {

    public static int themeColor = 0xFF3F51B5;
    public static String marketLink = "market://details?id=top.cylenex";
    public static String bannerAdUnitId = "ca-app-pub-0000000000000000/0000000000";
    public static String interstitialAdUnitId = "ca-app-pub-0000000000000000/0000000001";
    /**
     * One ad shared by all activities; each initAds call replaces it with a new one that starts
     * loading.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Paints the status bar and the navigation bar in the given colour.
     */
    public static void applyTheme(Activity activity, int color) {
        // Both bar colours are overwritten on every call; themeColor takes effect only when it is
        // passed in.
        activity.getWindow().setStatusBarColor(color);
        activity.getWindow().setNavigationBarColor(color);
    }

    /**
     * Creates the shared interstitial and starts loading it.
     */
    public static void initAds(Activity activity, String unitId) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(unitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
