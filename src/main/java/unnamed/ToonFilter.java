/*
 * Defines the "toon" entry: a ComicFilter built without using the context and left at its default
 * values, with saturation, levels and brightness bars that edit it.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

public class ToonFilter extends FilterItem{

	public ToonFilter(Context context) {
		name = "toon";
		filter = createFilter(context);
		iconRes = R.drawable.toon;
	}

	public Filter createFilter(Context context) {
		filter = new ComicFilter();
		return filter;
	}

	public void addControls(Context context, LinearLayout bar) {
		addSaturationBar(context, bar, this.filter);
		addLevelsBar(context, bar, this.filter);
		addBrightnessBar(context, bar, this.filter);
	}

}
