/*
 * Base type for the selectable filter entries: each subclass sets a name, icon and Filter in its
 * constructor and may override addControls to add seek bars. Each bar starts at the filter's
 * current value for its key, writes every change back to that filter and asks the hosting image or
 * video activity to refresh its preview.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import top.cylenex.ImageviewActivity;
import top.cylenex.R;

abstract public class FilterItem {
	
	public static String SATURATION_KEY = "SATURATION";
	public static String CONTRAST_KEY = "CONTRAST";
	public static String BRIGHTNESS_KEY = "BRIGHTNESS";
	public static String GAMMA_KEY = "GAMMA";
	public static String LEVELS_KEY = "LEVELS";
	public static int SKETCH_MODE = 1;
	public static int TEXTURE_MODE = 2;
	public static int IMAGE_MODE = 3;

	protected String name;
	protected Filter filter;
	protected int iconRes;

	public int getIconRes() {
		return iconRes;
	}

	/**
	 * The progress is read from the filter before the listener is attached, so building the bar
	 * neither writes a value back nor triggers a preview refresh.
	 */
	protected View createSeekBar(Context context, Filter filter, int max, int res, String key){
		LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.settingsbar, null, false);
		SeekBar bar = layout.findViewById(R.id.seekbar);
		ImageView icon = layout.findViewById(com.facebook.R.id.icon);
		icon.setImageResource(res);
		bar.setProgress((int) filter.getValue(key));
		bar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
	    bar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		bar.setMax(max);
		bar.setOnSeekBarChangeListener(new SettingsSeekListener(filter, key, context));
		return layout;
	}

	class SettingsSeekListener implements SeekBar.OnSeekBarChangeListener{

		private final Filter filter;
		private final String paramName;
		private final Context context;

		SettingsSeekListener(Filter filter, String paramName, Context context){
			this.filter = filter;
			this.paramName = paramName;
			this.context = context;
		}

		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// This runs for user drags and programmatic changes alike, and the progress is stored
			// unscaled; for example a saturation bar at 14 sets SATURATION to 14.
			filter.setValue(paramName, progress);
			if(context instanceof ImageviewActivity)
				((ImageviewActivity)context).refreshPreview();
			if(context instanceof VideoActivity)
				((VideoActivity)context).refreshPreview();
		}

		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}

		public void onStopTrackingTouch(SeekBar seekBar) {
			
		}

	}

	public Filter getFilter(){
		return filter;
	}

	/**
	 * Returns null by default; each subclass shown overrides it to build its effect, store it in
	 * filter and return it.
	 */
	public Filter createFilter(Context context){
		return null;
	}

	public String getName() {
		return name;
	}

	/**
	 * Empty by default, so an entry that does not override it gets no controls.
	 */
	public void addControls(Context context, LinearLayout bar){

	}
	
	protected void addContrastBar(Context context, LinearLayout bar, Filter filter){
		bar.addView(createSeekBar(context, filter, 10, R.drawable.contrast, CONTRAST_KEY));
	}

	protected void addBrightnessBar(Context context, LinearLayout bar, Filter filter){
		bar.addView(createSeekBar(context, filter, 10, R.drawable.brightness, BRIGHTNESS_KEY));
	}

	protected void addLevelsBar(Context context, LinearLayout bar, Filter filter){
		bar.addView(createSeekBar(context, filter, 10, R.drawable.levels, LEVELS_KEY));
	}
	
	/**
	 * Only saturation runs from 0 to 20; the other bars stop at 10.
	 */
	protected void addSaturationBar(Context context, LinearLayout bar, Filter filter){
		bar.addView(createSeekBar(context, filter, 20, R.drawable.saturation, SATURATION_KEY));
	}
	
}
