/*
 * Defines the "subtle" entry: a SketchShadowFilter built from the context, with no adjustment
 * bars.
 */
package unnamed;

import android.content.Context;

import top.cylenex.R;

public class SubtleFilter extends FilterItem{

	public SubtleFilter(Context context) {
		name = "subtle";
		filter = createFilter(context);
		iconRes = R.drawable.mild;
	}

	public Filter createFilter(Context context) {
		filter = new SketchShadowFilter(context);
		return filter;
	}

}
