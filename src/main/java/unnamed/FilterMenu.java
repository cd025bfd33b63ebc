/*
 * Builds a fixed, ordered list of filter items and inflates one clickable icon per item into a
 * parent layout. A shared click listener tracks the highlighted icon in selectedView. Clicking the
 * highlighted icon again clears the highlight and reports a NoneFilter to the listener. Clicking
 * any other icon resets the old icon to black, highlights the new one and reports that icon's
 * item. The context passed to the constructor serves as both the event listener and the source of
 * the layout inflater.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import top.cylenex.R;
import top.cylenex.RotateImageView;

public class FilterMenu {
    FilterSourceListener listener;
    /**
     * The order of additions here sets the order of icons in the menu.
     */
    ArrayList<FilterItem> filters = new ArrayList<>();
    RotateImageView selectedView = null;
    private LayoutInflater inflater;
    private static FilterMenu instance = null;
    
    public FilterMenu(Context context, boolean forVideo) {
        filters.add(new AmericanFilter(context));
        filters.add(new BlackboardFilter(context));
        filters.add(new LivelyFilter(context));
        filters.add(new Sketch2Filter(context));
        filters.add(new CartoonPlusFilter(context));
        filters.add(new Sketch3Filter(context));
        filters.add(new ToonFilter(context));
        filters.add(new PaintFilter(context));
        filters.add(new WatercolorFilter(context));
        filters.add(new BoldFilter(context));
        filters.add(new Sketch4Filter(context));
        filters.add(new InkFilter(context));
        filters.add(new SketchFilter(context));
        filters.add(new PaperFilter(context));
        filters.add(new CoalFilter(context));
        filters.add(new ComicsFilter(context));
        filters.add(new CartoonFilter());
        filters.add(new CrazyFilter(context));
        filters.add(new StampFilter(context));
        filters.add(new Grunge1Filter(context));
        filters.add(new Grunge2Filter(context));
        filters.add(new Canvas1Filter(context));
        filters.add(new Canvas2Filter(context));
        filters.add(new NoirFilter(context));
        filters.add(new ColorPencilFilter(context));
        filters.add(new SubtleFilter(context));
        filters.add(new BwPlusFilter());
        filters.add(new OilFilter(context));
        // The context must implement FilterSourceListener, or this cast throws ClassCastException
        // when the menu is built.
        listener = (FilterSourceListener) context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addFilters(LinearLayout parent) {
        for (int i = 0; i < filters.size(); i++) {
            // Each call appends to the end of the parent, so icons appear in list order.
            addFilter(parent, filters.get(i));
        }
    }

    public void addFilter(LinearLayout parent, FilterItem item) {
        View view = inflater.inflate(R.layout.action_layout, parent, false);
        RotateImageView image = view.findViewById(R.id.menuImage);
        image.setImageResource(item.getIconRes());
        image.setClickable(true);
        image.setOnClickListener(new FilterClickListener(item));
        // Passing the current child count as the index places the new view after any existing
        // children.
        parent.addView(view, parent.getChildCount());
    }

    class FilterClickListener implements View.OnClickListener {
        private final FilterItem filter;

        FilterClickListener(FilterItem filter) {
            this.filter = filter;
        }

        @Override
        public void onClick(View view) {
            // The old highlight is reset first, so both deselecting and switching leave the
            // previous icon black.
            if (selectedView != null)
                selectedView.setBackgroundColor(Color.BLACK);
            // The clicked view is compared with the stored one by reference; a match means the
            // user tapped the active filter again.
            if (selectedView == view) {
                listener.onFilterSelected(new NoneFilter());
                selectedView = null;
            } else {
                listener.onFilterSelected(filter);
                selectedView = (RotateImageView) view;
                view.setBackgroundColor(0xFFD9EB10);
            }
        }
    }
}
