/*
 * Canvas filter item that wraps a GrungeEffect over the paint2 drawable and offers saturation,
 * contrast and brightness bars, each bound to that same filter.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

public class Canvas1Filter extends FilterItem {

    public Canvas1Filter(Context context) {
        name = "canvas1";
        filter = createFilter(context);
        iconRes = R.drawable.canvas1;
    }

    @Override
    public Filter createFilter(Context context) {
        filter = new GrungeEffect(context, R.drawable.paint2, 1);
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
