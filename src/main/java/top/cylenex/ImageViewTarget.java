package top.cylenex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The editor's image view, which ImageTarget fills with each rendered frame.
 */
public class ImageViewTarget extends ImageView {

    /**
     * This two-argument constructor is the one layout inflation calls.
     */
    public ImageViewTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
