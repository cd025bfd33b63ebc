/*
 * Defines the "noir" entry: a VignetteFilter built from the context and left at its default
 * values, with contrast and brightness bars that edit it directly.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

public class NoirFilter extends FilterItem{

	public NoirFilter(Context context){
		name = "noir";
		filter = createFilter(context);
		iconRes = R.drawable.noir;
	}

	public Filter createFilter(Context context) {
		filter = new VignetteFilter(context);
		return filter;
	}

	public void addControls(Context context, LinearLayout bar) {
		addContrastBar(context, bar, this.filter);
		addBrightnessBar(context, bar, this.filter);
	}

}
