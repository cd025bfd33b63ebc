package top.cylenex;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ImageUtils;

/**
 * Shows the creation tapped in MyCreationActivity, which leaves its bitmap in ImageUtils.
 */
public class Fullview_Activity extends Activity {

	ImageView fullImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fullview);
		fullImage = findViewById(R.id.fullview_image);
		// The bitmap is read once here; a later change to ImageUtils.cachedBitmap does not reach
		// this view.
		fullImage.setImageBitmap(ImageUtils.cachedBitmap);
	}
}
