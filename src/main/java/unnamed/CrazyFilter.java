/*
 * Defines the "crazy" entry: a CurveFilter that starts at saturation 6 and brightness 5, with
 * levels, contrast, saturation and brightness bars, so all four keys can be changed.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

public class CrazyFilter extends FilterItem{

	public CrazyFilter(Context context){
		name = "crazy";
		filter = createFilter(context);
		iconRes = R.drawable.crazy;
	}

	public Filter createFilter(Context context) {
		filter = new CurveFilter(context);
		filter.setValue(SATURATION_KEY, 6.0f);
		filter.setValue(BRIGHTNESS_KEY, 5.0f);
		return filter;
	}

	public void addControls(Context context, LinearLayout bar) {
		addLevelsBar(context, bar, this.filter);
		addContrastBar(context, bar, this.filter);
		addSaturationBar(context, bar, this.filter);
		addBrightnessBar(context, bar, this.filter);
	}

}
