/*
 * Canvas filter item that wraps a SketchGroup over the paint2 drawable and offers saturation,
 * contrast and brightness bars, each bound to that same filter.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

public class Canvas2Filter extends FilterItem {

    public Canvas2Filter(Context context) {
        name = "canvas2";
        filter = createFilter(context);
        iconRes = R.drawable.canvas2;
    }

    @Override
    public Filter createFilter(Context context) {
        filter = new SketchGroup(context, R.drawable.paint2, 1);
        return filter;
    }

    @Override
    public void addControls(Context context, LinearLayout parent) {

        //saturation control
        addSaturationBar(context, parent, filter);

        addContrastBar(context, parent, filter);

        //brightness control
        addBrightnessBar(context, parent, filter);
    }
}
