/*
 * Defines the "sketch3" entry: a Sketch3Effect over the graphite drawable with argument 3, left at
 * its default values and adjusted by contrast and brightness bars.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

public class Sketch3Filter extends FilterItem{

	public Sketch3Filter(Context context) {
		name = "sketch3";
		filter = createFilter(context);
		iconRes = R.drawable.skitso;
	}

	public Filter createFilter(Context context) {
		filter = new Sketch3Effect(context, R.drawable.graphite, 3);
		return filter;
	}

	public void addControls(Context context, LinearLayout bar) {
		addContrastBar(context, bar, this.filter);
		addBrightnessBar(context, bar, this.filter);
	}

}
