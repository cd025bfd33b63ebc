/*
 * Builds a three-tone filter item whose light, medium and dark colours are picked on three colour
 * bars. Each bar's listener splits the picked colour into red, green and blue and writes them into
 * the ThreeToneFilter held in the inherited filter field. It then asks the host to redraw when the
 * context is an ImageviewActivity. The listeners cast filter to ThreeToneFilter, so createFilter
 * must have run before any bar reports a change.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import top.cylenex.ImageviewActivity;
import top.cylenex.R;

public class AmericanFilter extends FilterItem {

    public AmericanFilter(Context context) {
        name = "usa";
        // createFilter both assigns and returns the new filter, so this assignment stores the same
        // object again.
        filter = createFilter(context);
        iconRes=R.drawable.american;
    }

    @Override
    public Filter createFilter(Context context) {
        filter = new ThreeToneFilter();
        return filter;
    }

    @Override
    public void addControls(Context context, LinearLayout parent) {
        ColorBar colorBar;

        //light colour
        colorBar = new ColorBar(context);
        parent.addView(colorBar);
        colorBar.setMaxValue(100);
        // Each bar shares the same colour array and starts at white, so all three tones begin as
        // white until the user moves a bar.
        colorBar.setColors(R.array.material_colors);
        colorBar.setColorBarValue(Color.WHITE);
        colorBar.setBarHeight(10);
        colorBar.setThumbHeight(30);
        colorBar.setBarMargin(10);
        colorBar.setOnColorChangeListener(new LightColorListener(context));

        //medium colour
        colorBar = new ColorBar(context);
        parent.addView(colorBar);
        // The medium bar's range is half that of the light and dark bars, which both use 100.
        colorBar.setMaxValue(50);
        colorBar.setColors(R.array.material_colors);
        colorBar.setColorBarValue(Color.WHITE);
        colorBar.setBarHeight(10);
        colorBar.setThumbHeight(30);
        colorBar.setBarMargin(10);
        colorBar.setOnColorChangeListener(new MediumColorListener(context));

        //dark colour
        colorBar = new ColorBar(context);
        parent.addView(colorBar);
        colorBar.setMaxValue(100);
        colorBar.setColors(R.array.material_colors);
        colorBar.setColorBarValue(Color.WHITE);
        colorBar.setBarHeight(10);
        colorBar.setThumbHeight(30);
        colorBar.setBarMargin(10);
        colorBar.setOnColorChangeListener(new DarkColorListener(context));
    }

    class DarkColorListener implements ColorBar.ColorBarListener {
        private final Context context;

        DarkColorListener(Context context) {
            this.context = context;
        }

        /**
         * Masks and shifts keep only the RGB bytes and drop alpha; for example 0xFF3366CC gives
         * red 51, green 102 and blue 204.
         */
        @Override
        public void onColorChanged(int id, int value, int color) {
            ((ThreeToneFilter) filter).setDarkColour((color & 0x00ff0000) >> 16, (color & 0x0000ff00) >> 8, color & 0x000000ff);
            // With any other context the filter colour still changes, but no preview refresh is
            // requested.
            if (context instanceof ImageviewActivity)
                ((ImageviewActivity) context).refreshPreview();
        }
    }

    class MediumColorListener implements ColorBar.ColorBarListener {
        private final Context context;

        MediumColorListener(Context context) {
            this.context = context;
        }

        @Override
        public void onColorChanged(int id, int value, int color) {
            ((ThreeToneFilter) filter).setMediumColour((color & 0x00ff0000) >> 16, (color & 0x0000ff00) >> 8, color & 0x000000ff);
            if (context instanceof ImageviewActivity)
                ((ImageviewActivity) context).refreshPreview();
        }
    }

    class LightColorListener implements ColorBar.ColorBarListener {
        private final Context context;

        LightColorListener(Context context) {
            this.context = context;
        }

        @Override
        public void onColorChanged(int id, int value, int color) {
            ((ThreeToneFilter) filter).setLightColour((color & 0x00ff0000) >> 16, (color & 0x0000ff00) >> 8, color & 0x000000ff);
            if (context instanceof ImageviewActivity)
                ((ImageviewActivity) context).refreshPreview();
        }
    }
}
