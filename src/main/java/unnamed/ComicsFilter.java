/*
 * Defines the "comics" entry: a ComicsEffect built from the context and left at its default
 * values, with contrast and brightness bars that edit it.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

public class ComicsFilter extends FilterItem{

	public ComicsFilter(Context context){
		name = "comics";
		filter = createFilter(context);
		iconRes = R.drawable.comics;
	}

	public Filter createFilter(Context context) {
		filter = new ComicsEffect(context);
		return filter;
	}

	public void addControls(Context context, LinearLayout bar) {
		addContrastBar(context, bar, this.filter);
		addBrightnessBar(context, bar, this.filter);
	}

	
}
