// Stand-in for the Google Mobile Ads interstitial: no ad ever loads; loadAd reports a failure.
package unnamed;

import android.content.Context;

public class InterstitialAd {

    /** The error code reported for every load: no ad to show ("no fill"). */
    private static final int ERROR_CODE_NO_FILL = 3;

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            // Fails synchronously inside loadAd; real loads report later.
            listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
