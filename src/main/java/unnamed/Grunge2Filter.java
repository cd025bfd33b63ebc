/*
 * Defines the "grunge2" entry: a Grunge2Effect over the same grunge drawable, kept at its default
 * values, with only contrast and brightness bars.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

public class Grunge2Filter extends FilterItem{

	public Grunge2Filter(Context context) {
		name = "grunge2";
		filter = createFilter(context);
		iconRes = R.drawable.grunge2;
	}

	public Filter createFilter(Context context) {
		filter = new Grunge2Effect(context, R.drawable.grunge);
		return filter;
	}

	public void addControls(Context context, LinearLayout bar) {
		addContrastBar(context, bar, this.filter);
		addBrightnessBar(context, bar, this.filter);
	}

}
