/*
 * Blackboard filter item: a glow filter group over the board drawable, with brightness preset to 7
 * and contrast and brightness bars as controls.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

public class BlackboardFilter extends FilterItem {

    public BlackboardFilter(Context context) {
        name = "blackboard";
        filter = createFilter(context);
        iconRes = R.drawable.chalk_icon;
    }

    @Override
    public Filter createFilter(Context context) {
        filter = new GlowFilterGroup(context, R.drawable.board, 2);
        // The preset is stored before the bars are built, so the brightness bar can read it as the
        // filter's starting value.
        filter.setValue(FilterItem.BRIGHTNESS_KEY, 7.0f);
        return filter;
    }

    @Override
    public void addControls(Context context, LinearLayout parent) {

        //contrast control
        addContrastBar(context, parent, filter);

        //brightness control
        addBrightnessBar(context, parent, filter);
    }
}
