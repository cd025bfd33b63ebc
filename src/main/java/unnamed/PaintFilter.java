/*
 * Defines the "paint" entry: an EmbossFilter over the paint1 drawable with argument 1, left at its
 * default values, with saturation, contrast and brightness bars that edit it.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

public class PaintFilter extends FilterItem{

	public PaintFilter(Context context){
		name = "paint";
		filter = createFilter(context);
		iconRes = R.drawable.paint_brush;
	}

	public Filter createFilter(Context context) {
		filter = new EmbossFilter(context, R.drawable.paint1, 1);
		return filter;
	}

	public void addControls(Context context, LinearLayout bar) {
		addSaturationBar(context, bar, this.filter);
		addContrastBar(context, bar, this.filter);
		addBrightnessBar(context, bar, this.filter);
	}

	
}
