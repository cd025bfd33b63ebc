/*
 * Binds a list of app entries to grid cells inflated from one layout, reusing a recycled cell when
 * the grid passes one in. getCount treats a null list as empty, and getView fills a cell's name
 * and icon only for positions inside the list, so a measuring call for cell 0 on an empty list
 * still gets an inflated cell back.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import top.cylenex.R;

/**
 * The start screen's grid of other apps: each cell shows an app's icon and name.
 */
public class AppGridAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<AppItem> items;
    private LayoutInflater inflater;

    public AppGridAdapter(Context context, ArrayList<AppItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero entries here instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Splash1.fitGridHeight measures cell 0 even when there are no items; that cell stays empty.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.splash_gridview_layout, parent, false);
        }
        ImageView iconView = convertView.findViewById(R.id.app_icon);
        TextView nameView = convertView.findViewById(R.id.app_name);
        if (position < getCount()) {
            AppItem item = items.get(position);
            nameView.setText(item.getName());
            // Picasso fetches the icon from the item's path or URL and sets it into the view when
            // it arrives, so the name can appear before the icon does.
            Picasso.with(context).load(item.getIcon()).into(iconView);
        }
        return convertView;
    }
}
