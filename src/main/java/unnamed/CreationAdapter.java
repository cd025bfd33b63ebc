package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import top.cylenex.R;

/**
 * The saved creations as a grid: each cell shows a small copy of the picture at its path. add()
 * goes into the very list passed in.
 */
public class CreationAdapter extends ArrayAdapter<String> {

    /**
     * Thumbnails keep both sides at least this many pixels.
     */
    private static final int THUMBNAIL_SIZE = 200;

    private int layout;
    private LayoutInflater inflater;

    public CreationAdapter(Context context, int layout, ArrayList<String> paths) {
        super(context, layout, paths);
        this.layout = layout;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(layout, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.creation_image);
        // Decodes from disk every time a cell is bound; nothing is cached.
        imageView.setImageBitmap(decodeThumbnail(getItem(position)));
        return convertView;
    }

    /**
     * Halves the sample size while both sides stay at least THUMBNAIL_SIZE; a file that is not a
     * picture gives null.
     */
    private static Bitmap decodeThumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= THUMBNAIL_SIZE
                && options.outHeight / (sampleSize * 2) >= THUMBNAIL_SIZE) {
            // E.g. 1600×1200: 2 gives 800×600 and 4 gives 400×300; 8 would give 200×150, so 4 is
            // kept.
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
