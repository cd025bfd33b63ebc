/*
 * Runs a SmoothFilter into an image-source filter made from the given context, resource and blend
 * type, and uses that source as the output.
 */
package unnamed;

import android.content.Context;

public class SmoothedFilter extends FilterGroup {
    public SmoothedFilter(Context context, int resourceId, int blendType) {
        SmoothFilter smooth = new SmoothFilter(1, 2.0f);
        ImageSourceFilter imageSource = new ImageSourceFilter(context, resourceId, blendType);
        smooth.connect(imageSource);
        imageSource.connect(this);
        addFilter(smooth);
        setOutput(imageSource);
    }
}
