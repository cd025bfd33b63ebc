/*
 * Holds app-wide static strings, plus static slots for a cached bitmap and a saved path. It also
 * has two helpers: one turns the display's rotation constant into degrees, and one finds the
 * on-disk path behind a content URI by reading the media DATA column.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Surface;

public class ImageUtils {

	public static String appName = "Cartoon Photo";
	public static String appDescription = "Cartoon Photo Effect";

	public static Bitmap cachedBitmap;

	public static String savedPath;

	public static int getDisplayRotation(Activity activity) {
		int degrees = 0;
		int rotation = 0;

		// getRotation only exists from Froyo on, so older platforms read the same Surface rotation
		// value through getOrientation.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
			rotation = activity.getWindowManager().getDefaultDisplay()
					.getRotation();
		else
			rotation = activity.getWindowManager().getDefaultDisplay()
					.getOrientation();

		// ROTATION_0 and any unmatched value leave degrees at 0; ROTATION_270, for example, gives
		// 270.
		switch (rotation) {
		case Surface.ROTATION_90:
			degrees = 90;
			break;
		case Surface.ROTATION_180:
			degrees = 180;
			break;
		case Surface.ROTATION_270:
			degrees = 270;
			break;
		}
		return degrees;
	}

	// returns the file path on disk behind a content URI, or null if the
	// query yields no cursor or no row
	public static String getRealPathFromUri(Uri contentUri, Context context) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(contentUri, proj,
				null, null, null);
		if (cursor == null) {
			return null;
		}
		String path = null;
		if (cursor.moveToFirst()) {
			int columnIndex = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

			path = cursor.getString(columnIndex);
		}
		// The cursor is closed on both the found and not-found paths before returning.
		cursor.close();
		return path;
	}

}
