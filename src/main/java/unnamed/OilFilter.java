/*
 * Defines the "oil" entry: a BlurFilter whose saturation starts at 8 on a bar that runs from 0 to
 * 20, next to contrast and brightness bars. The context is not used to build the filter.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

public class OilFilter extends FilterItem{
	
	public OilFilter(Context context){
		name = "oil";
		filter = createFilter(context);
		iconRes = R.drawable.oil;
	}

	public Filter createFilter(Context context) {
		filter = new BlurFilter();
		filter.setValue(SATURATION_KEY, 8f);
		return filter;
	}

	public void addControls(Context context, LinearLayout bar) {
		addContrastBar(context, bar, this.filter);
		addSaturationBar(context, bar, this.filter);
		addBrightnessBar(context, bar, this.filter);
	}

}
