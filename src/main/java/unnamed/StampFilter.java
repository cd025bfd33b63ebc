/*
 * Defines the "stamp" entry: a SketchEdgeFilter built from the context and left at its default
 * values, with a contrast bar as its only control.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

public class StampFilter extends FilterItem{

	public StampFilter(Context context){
		name = "stamp";
		filter = createFilter(context);
		iconRes = R.drawable.stamp;
	}

	public Filter createFilter(Context context) {
		filter = new SketchEdgeFilter(context);
		return filter;
	}

	public void addControls(Context context, LinearLayout bar) {
		addContrastBar(context, bar, this.filter);
	}

}
