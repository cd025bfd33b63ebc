/*
 * Defines the "grunge1" entry: a GrungeEffect over the grunge drawable with argument 1, left at
 * its default values and edited through saturation, contrast and brightness bars.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

public class Grunge1Filter extends FilterItem{

	public Grunge1Filter(Context context) {
		name = "grunge1";
		filter = createFilter(context);
		iconRes = R.drawable.grunge1;
	}

	public Filter createFilter(Context context) {
		filter = new GrungeEffect(context, R.drawable.grunge, 1);
		return filter;
	}

	public void addControls(Context context, LinearLayout bar) {
		addSaturationBar(context, bar, this.filter);
		addContrastBar(context, bar, this.filter);
		addBrightnessBar(context, bar, this.filter);
	}

}
