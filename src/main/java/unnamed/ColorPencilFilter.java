/*
 * Defines the "color pencil" entry: a SoftFocusFilter at its default values with a single
 * brightness bar; the context passed in is not used to build it.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

public class ColorPencilFilter extends FilterItem{

	public ColorPencilFilter(Context context) {
		name = "color pencil";
		filter = createFilter(context);
		iconRes = R.drawable.colpencil;
	}

	public Filter createFilter(Context context) {
		filter = new SoftFocusFilter();
		return filter;
	}

	public void addControls(Context context, LinearLayout bar) {
		addBrightnessBar(context, bar, this.filter);
	}

}
