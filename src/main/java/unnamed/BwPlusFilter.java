/*
 * Defines the "b&w plus" entry: a TintOverlayFilter whose contrast starts at 6, edited by contrast
 * and brightness bars plus a ColorBar. Picking a color splits it into red, green and blue, passes
 * them to the filter as a tint and refreshes the preview when the host is an ImageviewActivity.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import top.cylenex.ImageviewActivity;
import top.cylenex.R;

public class BwPlusFilter extends FilterItem {

	public BwPlusFilter() {
		name = "b&w plus";
		// createFilter here ignores its context, so null is passed.
		filter = createFilter(null);
		iconRes = R.drawable.bw;
	}

	public Filter createFilter(Context context) {
		filter = new TintOverlayFilter();
		filter.setValue(CONTRAST_KEY, 6.0f);
		return filter;
	}

	public void addControls(Context context, LinearLayout bar) {
		addContrastBar(context, bar, this.filter);
		addBrightnessBar(context, bar, this.filter);
		
		ColorBar colorBar = new ColorBar(context);
		
		bar.addView(colorBar);
		
		colorBar.setMaxValue(100);
		colorBar.setColors(R.array.material_colors);
		colorBar.setColorBarValue(Color.WHITE);
        colorBar.setBarHeight(10.0f);
        colorBar.setThumbHeight(30.0f);
        colorBar.setBarMargin(10.0f);
		colorBar.setOnColorChangeListener(new ColorChangeListener(context));
	}

	class ColorChangeListener implements ColorBar.ColorBarListener {

		private final Context context;

		ColorChangeListener(Context context){
			this.context = context;
		}
		
		public void onColorChanged(int value, int total, int color) {
			// The masks drop the alpha byte; for example 0xFF3366CC gives red 51, green 102 and
			// blue 204.
			int red = (color & 0xff0000) >> 16;
			int green = (color & 0x00ff00) >> 8;
			int blue = (color & 0x0000ff);
			((TintOverlayFilter) filter).setTint(red, green, blue);
			if(context instanceof ImageviewActivity)
				((ImageviewActivity)context).refreshPreview();
		}
		
	}

}
