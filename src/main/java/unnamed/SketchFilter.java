/*
 * Defines the "sketch" entry: a BoldEffect over the sketch1 drawable with argument 4 and levels
 * starting at 6. It has contrast, levels, saturation and brightness bars, and the levels bar opens
 * at 6.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

public class SketchFilter extends FilterItem{

	public SketchFilter(Context context){
		name = "sketch";
		filter = createFilter(context);
		iconRes = R.drawable.soft;
	}

	public Filter createFilter(Context context) {
		filter = new BoldEffect(context, R.drawable.sketch1, 4);
		filter.setValue(LEVELS_KEY, 6.0f);
		return filter;
	}

	public void addControls(Context context, LinearLayout bar) {
		addContrastBar(context, bar, this.filter);
		addLevelsBar(context, bar, this.filter);
		addSaturationBar(context, bar, this.filter);
		addBrightnessBar(context, bar, this.filter);
	}

	
}
