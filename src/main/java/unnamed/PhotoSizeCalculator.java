/*
 * Picks an output size for a photo from its aspect ratio. Within 0.05 of 4:3, 3:4, 16:9 or 9:16,
 * it returns a fixed size, larger when highQuality is set. Any other ratio keeps the input size,
 * truncated to int.
 */
package unnamed;

import android.graphics.Point;

public class PhotoSizeCalculator {

	public static Point calculateSize(float width, float height, boolean highQuality) {
		// With height 0 the ratio is infinite or NaN, matches no case and falls to the input size;
		// 1920x1080 gives 1.7778, so 1280x720 with highQuality and 848x480 without.
		float ratio = width / height;

		Point outSize = new Point();

		if (highQuality) {

			// match the aspect ratio within a tolerance of 0.05
			if (Math.abs(ratio - 1.33333333f) < 0.05f) {
				// 4:3 normal

				outSize.x = 960;
				outSize.y = 720;

			} else if (Math.abs(ratio - 0.75f) < 0.05f) {

				// 3:4 inverse
				outSize.x = 720;
				outSize.y = 960;

			} else if (Math.abs(ratio - 1.77777778f) < 0.05f) {

				// 16:9

				outSize.x = 1280;
				outSize.y = 720;

			} else if (Math.abs(ratio - 0.5625f) < 0.05f) {

				// 9:16
				outSize.x = 720;
				outSize.y = 1280;

			} else {

				// An unmatched ratio keeps the photo's own size, e.g. a square 1000x1000 stays
				// 1000x1000.
				outSize.x = (int) width;
				outSize.y = (int) height;

			}

		} else {

			if (Math.abs(ratio - 1.33333333f) < 0.05f) {
				// 4:3 normal

				outSize.x = 640;
				outSize.y = 480;

			} else if (Math.abs(ratio - 0.75f) < 0.05f) {

				// 3:4 inverse
				outSize.x = 480;
				outSize.y = 640;

			} else if (Math.abs(ratio - 1.77777778f) < 0.05f) {

				// 16:9

				outSize.x = 848;
				outSize.y = 480;

			} else if (Math.abs(ratio - 0.5625f) < 0.05f) {

				// 9:16
				outSize.x = 480;
				outSize.y = 848;

			} else {

				outSize.x = (int) width;
				outSize.y = (int) height;
			}
		}

		return outSize;
	}

}
