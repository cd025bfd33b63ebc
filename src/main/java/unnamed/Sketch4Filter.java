/*
 * Defines the "sketch4" entry: a ShadedFilter over the pencil drawable in TEXTURE_MODE that starts
 * at saturation 0, contrast 7 and brightness 8. It exposes contrast, saturation and brightness
 * bars, and each bar opens at its starting value.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

public class Sketch4Filter extends FilterItem{

	public Sketch4Filter(Context context) {
		name = "sketch4";
		filter = createFilter(context);
		iconRes = R.drawable.colsketch2;
	}

	public Filter createFilter(Context context) {
		filter = new ShadedFilter(context, R.drawable.pencil, 1, TEXTURE_MODE, false);
		filter.setValue(SATURATION_KEY, 0.0f);
		filter.setValue(CONTRAST_KEY, 7.0f);
		filter.setValue(BRIGHTNESS_KEY, 8.0f);
		return filter;
	}

	public void addControls(Context context, LinearLayout bar) {
		addContrastBar(context, bar, this.filter);
		addSaturationBar(context, bar, this.filter);
		addBrightnessBar(context, bar, this.filter);
	}

}
