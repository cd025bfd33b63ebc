/*
 * Defines an entry whose filter is a DualKeyFilter over the paper drawable with argument 4, left
 * at its default values, with contrast and brightness bars as its controls.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

public class PaperFilter extends FilterItem{

	public PaperFilter(Context context) {
		name = "lively";
		filter = createFilter(context);
		iconRes = R.drawable.paper_icon;
	}

	public Filter createFilter(Context context) {
		filter = new DualKeyFilter(context, R.drawable.paper, 4);
		return filter;
	}

	public void addControls(Context context, LinearLayout bar) {
		addContrastBar(context, bar, this.filter);
		addBrightnessBar(context, bar, this.filter);
	}

}
