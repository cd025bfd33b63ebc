/*
 * Shows every external-storage image known to MediaStore in a grid, newest first, and opens the
 * tapped one in ImageviewActivity. onCreate runs one query whose cursor stays open for the life of
 * the activity. The adapter and the click listener both move that shared cursor to the row for a
 * position before reading it. The adapter finds each image's micro thumbnail by its path and
 * rotates it by the stored orientation.
 */
package top.cylenex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

public class SDCardImagesActivity extends Activity {

	/**
	 * Row count of imageCursor, read once in onCreate; the adapter reports it as its item count,
	 * so images added later are not shown.
	 */
	int imageCount;
	/**
	 * Shared by the adapter and the click listener, which both reposition it; closed only in
	 * onDestroy.
	 */
	Cursor imageCursor;

	/**
	 * Matches the path against the DATA column to get the media row id, then asks MediaStore for
	 * the MICRO_KIND thumbnail of that id; returns null when no row has that path.
	 */
	public Bitmap loadThumbnail(String imagePath) {//加载缩略图
		Bitmap thumbnail=null;
		String[] proj= {MediaStore.Images.Media._ID};
		Cursor cursor= getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj,
				MediaStore.Images.Media.DATA + "=?", new String[] { imagePath }, null);
		if (cursor != null && cursor.moveToFirst()) {
			int columnID = cursor.getColumnIndex(proj[0]);
			int imageID = cursor.getInt(columnID);
			cursor.close();
			thumbnail = MediaStore.Images.Thumbnails.getThumbnail(
					getContentResolver(), imageID,
					MediaStore.Images.Thumbnails.MICRO_KIND, null);
		}else{
			cursor.close();
		}
		return thumbnail;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sdcard);
		GridView sdcardImages = findViewById(R.id.gridView1);

		// getView reads the path with index 0, so DATA must stay first in this array.
		final String[] columns = { MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.ORIENTATION };
		final String orderBy = MediaStore.Images.Media.DATE_ADDED + " DESC";
		imageCursor= getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null,
				null, orderBy);
		imageCount = imageCursor.getCount();

		sdcardImages.setAdapter(new ImageAdapter(getApplicationContext()));//适配器
		sdcardImages.setOnItemClickListener(new ItemClickListener(columns));
	}

	@Override
	protected void onDestroy() {
		imageCursor.close();
		super.onDestroy();
	}

	class ImageAdapter extends BaseAdapter {
		Context context;

		private ImageAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			return imageCount;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View imageView, ViewGroup parent) {
			// Builds a new ImageView on each call rather than reusing the view passed in.
			imageView = new ImageView(context.getApplicationContext());
			// The cursor is shared, so it must be moved to this row before any column is read.
			imageCursor.moveToPosition(position);
			Bitmap myBitmap = null;
			try {
				myBitmap = loadThumbnail(imageCursor.getString(0));
			} catch (Exception e) {
				e.printStackTrace();
			}
			int orientation = imageCursor.getInt(imageCursor
					.getColumnIndex(MediaStore.Images.Media.ORIENTATION));
			// Orientation is in degrees; for example 90 turns the thumbnail a quarter turn
			// clockwise, while 0 shows it unchanged and a null thumbnail is set as is.
			if (orientation > 0 && myBitmap != null) {
				Matrix mat = new Matrix();
				mat.postRotate(orientation);// rotation
				Bitmap bMapRotate = Bitmap.createBitmap(myBitmap, 0, 0,
						myBitmap.getWidth(), myBitmap.getHeight(), mat, true);
				((ImageView) imageView).setImageBitmap(bMapRotate);
			} else {
				((ImageView) imageView).setImageBitmap(myBitmap);
			}
			((ImageView) imageView).setPadding(2, 2, 2, 2);
			((ImageView) imageView).setAdjustViewBounds(true);
			((ImageView) imageView).setScaleType(ImageView.ScaleType.CENTER_CROP);
			((ImageView) imageView)
					.setLayoutParams(new AbsListView.LayoutParams((int) context
							.getResources().getDimension(R.dimen.width),
							(int) context.getResources().getDimension(
									R.dimen.height)));
			return imageView;
		}
	}

	class ItemClickListener implements AdapterView.OnItemClickListener {
		private final String[] columns;

		ItemClickListener(String[] columns) {
			this.columns = columns;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Grid position equals cursor row, because the adapter maps positions straight onto
			// the same query order.
			imageCursor.moveToPosition(position);
			String path = imageCursor.getString(imageCursor
					.getColumnIndex(columns[0]));
			int orientation = imageCursor.getInt(imageCursor
					.getColumnIndex(columns[1]));
			Intent intent = new Intent(getApplicationContext(),
					ImageviewActivity.class);
			// Clears activities above an existing ImageviewActivity so a single viewer instance
			// receives the new path.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("path", path);
			intent.putExtra("orientation", orientation);
			startActivity(intent);
		}
	}
}
