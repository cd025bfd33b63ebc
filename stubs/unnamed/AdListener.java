// Stand-in for the Google Mobile Ads listener: callbacks that do nothing unless overridden.
package unnamed;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
