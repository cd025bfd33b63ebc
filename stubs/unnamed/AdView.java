// Stand-in for the Google Mobile Ads banner view: an empty View, no ad ever loads.
package unnamed;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    /** Takes its banner size, as the real view does before an ad loads. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(
                adSize == null ? 0 : resolveSize(Math.round(adSize.getWidth() * density), widthSpec),
                adSize == null ? 0 : resolveSize(Math.round(adSize.getHeight() * density), heightSpec));
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }
}
