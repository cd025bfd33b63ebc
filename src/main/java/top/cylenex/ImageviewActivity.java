/*
 * Shows one picked image through a filter pipeline and lets the user choose a filter, adjust its
 * controls, turn the image and save the result. onCreate loads the bitmap into an ImageRenderItem
 * that feeds the pipeline. It then attaches the active filter to two targets: the ImageSaver and
 * an ImageTarget that wraps the visible image view. Choosing a filter or turning the image
 * detaches the old filter from the source and both targets, attaches a new one, reprocesses and
 * requests a render. Device orientation arrives through a callback held only between onResume and
 * onPause; it turns the icons and sets the EXIF orientation stamped on saved files.
 */
package top.cylenex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.IOException;

import project.android.imageprocessing.FastImageProcessingView;

import unnamed.FilterMenu;
import unnamed.FilterItem;
import unnamed.NoneFilter;
import unnamed.RenderPipeline;
import unnamed.Filter;
import unnamed.TextureLoader;
import unnamed.RenderItem;
import unnamed.ImageRenderItem;
import unnamed.ImageTarget;
import unnamed.ImageSaver;
import unnamed.FilterSourceListener;
import unnamed.FileUtils;
import unnamed.AppConfig;
import unnamed.ImageUtils;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.InterstitialAd;

/**
 * Implements FilterSourceListener so that filter choices arrive through onFilterSelected.
 */
public class ImageviewActivity extends Activity implements FilterSourceListener {
	
	
	ImageView backButton;
	/**
	 * GL view the pipeline renders through. onCreate sizes it to the image and sets its alpha to
	 * 0, so what the user sees is the image view fed by viewTarget.
	 */
	private FastImageProcessingView previewView;
	/**
	 * Stays null until the end of onCreate; rebuildFilterChain and onFilterSelected call methods
	 * on it, so they must not run before then.
	 */
	private Filter activeFilter = null;

	private ImageTarget viewTarget;
	private RenderPipeline pipeline;
	private RotateImageView settingsButton, rotateButton;
	RotateImageView saveButton, galleryButton;
	LinearLayout settingsPanel, effectsMenu;
	FilterMenu filterMenu;
	ImageViewTarget imageView;
	String filterName = null;
	/**
	 * Which filter kind is current: it starts as NoneFilter, is replaced in onFilterSelected, and
	 * is asked for a fresh filter on each rotation. The settings button does nothing while its
	 * name is "none".
	 */
	FilterItem filterProvider = new NoneFilter();
	private RenderItem imageSource;
	/**
	 * Last accepted device orientation, snapped to 0, 90, 180 or 270, or -1 before any reading is
	 * accepted.
	 */
	private int sensorRotation = -1;
	/**
	 * Rotation last passed to applyRotation by the orientation listener. Because it starts at 0, a
	 * first combined reading of 0 triggers nothing. toggleRotation does not update it, so the next
	 * sensor reading that differs from it overrides a manual turn.
	 */
	private int targetRotation = 0;
	
	
	private CameraApplication.OrientationCallback orientationListener
    = new OrientationListener();
    
	/**
	 * Receives orientation readings in degrees from CameraApplication while this activity is
	 * resumed.
	 */
	class OrientationListener implements CameraApplication.OrientationCallback {

		@Override
		public void onOrientationChanged(int orientation) {

			// Readings more than 24 degrees from a right angle (360 counting as 0) are ignored, so
			// the buttons don't flip back and forth near 45 degrees; -1 means the orientation is
			// unknown.
			if ((orientation != -1) 
			&& (Math.abs((roundToRightAngle(orientation) - orientation + 540) % 360 - 180) < 25)){
				// Example of the test above: a reading of 350 snaps to 0, and (0 - 350 + 540) %
				// 360 - 180 = 10, which is under 25, so 0 is stored.
				ImageviewActivity.this.sensorRotation
				= roundToRightAngle(orientation);

				// The sum is taken modulo 360, as applyRotation only matches 90, 180 and 270.
				int rotation
				= (ImageviewActivity.this.sensorRotation + ImageUtils
				.getDisplayRotation(
				ImageviewActivity.this)) % 360;

				// applyRotation only runs when the value changes, since each call rebuilds the
				// bitmap and the filter chain.
				if (ImageviewActivity.this.targetRotation != rotation){
					ImageviewActivity.this.targetRotation = rotation;

					ImageviewActivity.this
					.applyRotation(
							ImageviewActivity.this.targetRotation);

				}
			}
		}
	}
	
	

	/**
	 * Adding 45 before the integer division rounds to the nearest multiple of 90, and % 360 folds
	 * 360 back to 0. Examples: 44 gives 89 / 90 * 90 = 0, 46 gives 90, and 330 gives 375 / 90 * 90
	 * = 360, which becomes 0.
	 */
	public static int roundToRightAngle(int degree) {

		return ((degree + 45) / 90 * 90) % 360;
	}
	
	static int lastRotation = 0;
	/**
	 * Turns every rotatable icon to the given angle, maps the angle to a bitmap turn and an EXIF
	 * tag, and rebuilds the filter chain on the result. Each child of effectsMenu must hold a
	 * RotateImageView with id menuImage, or the cast or call here fails.
	 */
	private void applyRotation(final int rotation){

		this.saveButton.setDegree(rotation);
		this.settingsButton.setDegree(rotation);
		this.galleryButton.setDegree(rotation);
		this.rotateButton.setDegree(rotation);

		for (int i = 0; i < this.effectsMenu.getChildCount(); i++){
			View view = this.effectsMenu.getChildAt(i);
			((RotateImageView)view
			.findViewById(R.id.menuImage))
			.setDegree(rotation);
		}

		// Angle to turn the bitmap: 90 maps to -90 with ROTATE_90, 270 to 90 with ROTATE_270, and
		// 180 to 180 with ROTATE_180. Any other value, including 0, keeps the bitmap as loaded and
		// tags NORMAL.
		int correction = 0;
		if (rotation == 90){
			correction = -90;
			this.exifOrientation = ExifInterface.ORIENTATION_ROTATE_90;
		} else if (rotation == 270){
			correction = 90;
			this.exifOrientation = ExifInterface.ORIENTATION_ROTATE_270;
		} else if (rotation == 180){
			correction = 180;
			this.exifOrientation = ExifInterface.ORIENTATION_ROTATE_180;
		} else {
			this.exifOrientation = ExifInterface.ORIENTATION_NORMAL;
		}

		// Assumes onCreate has set both sourceBitmap and imageSource; each turn starts again from
		// sourceBitmap, so rotations never stack up.
		if (correction != 0){
			Matrix matrix = new Matrix();
			matrix.postRotate(correction);
			// For 90 or 270 the new bitmap has its width and height swapped; the true flag turns
			// on filtering while the bitmap is rotated.
			Bitmap rotated = Bitmap.createBitmap(
					sourceBitmap, 0, 0, sourceBitmap.getWidth(), 
					sourceBitmap.getHeight(), matrix, true);
			((ImageRenderItem)imageSource).setBitmap(rotated);
		} else {
			((ImageRenderItem)imageSource).setBitmap(sourceBitmap);
		}
		rebuildFilterChain();
	}
	
	/**
	 * Second target of the active filter, so the current filtered result is available when the
	 * save button writes it.
	 */
	ImageSaver imageSaver;

	/**
	 * Path made in onCreate for the ImageSaver constructor; each save click passes its own new
	 * path to save instead.
	 */
	String outputPath;
	String imagePath;

	boolean filterChanged;
	private static int magicNumber = 1290;


	
	/**
	 * EXIF orientation matching the last applyRotation call; toggleRotation reads it to pick the
	 * next turn, and writeOrientationExif stamps it on saved files.
	 */
	int exifOrientation = ExifInterface.ORIENTATION_NORMAL;

	/**
	 * Rewrites only the orientation tag of the file at path, as its decimal value. The file must
	 * already exist, so this runs after imageSaver.save. If the file can't be opened, exif stays
	 * null and nothing is written; each IOException is only printed.
	 */
	private void writeOrientationExif(String path){

		ExifInterface exif = null;

		try {

			exif = new ExifInterface(path);

		} catch (IOException e) { e.printStackTrace();}

		if (exif != null){
			exif.setAttribute(
					ExifInterface.TAG_ORIENTATION,
					Integer.toString(this.exifOrientation));

			try {

				exif.saveAttributes();

			} catch (IOException e) { e.printStackTrace(); }
		}
	}

	
	
	/**
	 * Rotate button: from NORMAL it turns to 270, and from any other tag it returns to 0, so
	 * repeated taps alternate between the two.
	 */
	private void toggleRotation(){

		if (this.exifOrientation 
			== ExifInterface.ORIENTATION_NORMAL){

			this.applyRotation(270);
		} else {

			this.applyRotation(0);

		}
	}
	/**
	 * Order matters: the old filter is detached from the image and from both targets before a new
	 * one is made, so no stale filter keeps drawing into the saver or the view. Unlike
	 * onFilterSelected, this asks the provider for a fresh instance.
	 */
	public void rebuildFilterChain(){
		this.pipeline.clear();
		this.imageSource.removeFilter(this.activeFilter);
		this.activeFilter.removeTarget(this.imageSaver);
		this.activeFilter.removeTarget(this.viewTarget);
		this.pipeline.setFilter(this.activeFilter);
		this.activeFilter = this.filterProvider.createFilter(this);
		this.activeFilter.addTarget(this.imageSaver);
		this.activeFilter.addTarget(this.viewTarget);
		this.imageSource.addFilter(this.activeFilter);
		this.pipeline.process();
		this.previewView.requestRender();
	}

	
	/**
	 * Called when the user picks a filter. It keeps the chosen item as filterProvider, along with
	 * its name, so later rotations and the settings button work with it. It then swaps filters in
	 * the same order as rebuildFilterChain.
	 */
	@Override
	public void onFilterSelected(FilterItem filter) {
		this.filterChanged = true;

		this.filterProvider = filter;
		this.pipeline.clear();
		this.imageSource.removeFilter(this.activeFilter);
		this.activeFilter.removeTarget(this.imageSaver);
		this.activeFilter.removeTarget(this.viewTarget);
		this.pipeline.setFilter(this.activeFilter);
		this.activeFilter = filter.getFilter();
		this.filterName = filter.getName();

		this.activeFilter.addTarget(this.imageSaver);
		this.activeFilter.addTarget(this.viewTarget);

		
		this.imageSource.addFilter(this.activeFilter);
		this.pipeline.process();
		this.previewView.requestRender();
	}
	
	
	/**
	 * True only when there is an active network that is connected or connecting; a null
	 * NetworkInfo counts as offline. onCreate uses it to decide whether to load the banner.
	 */
	public boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}
	
	public void refreshPreview() {
		this.previewView.requestRender();
	}
	
	/**
	 * Dispatches on the clicked view's id to settings, gallery or rotate; any other id is ignored.
	 */
	public void buttonClicked(View button) {
		if (button.getId() == R.id.settings){
			// With a real filter chosen, settings toggles between the effects menu and the
			// filter's own controls in settingsPanel; settingsVisible tracks which one is showing.
			if (!this.filterProvider.getName().equals("none")){
				if (this.settingsVisible){
					this.settingsPanel.setVisibility(View.GONE);
					this.effectsMenu.setVisibility(View.VISIBLE);
					this.settingsVisible = false;
				} else { 
					// The panel is emptied first so that reopening it does not stack a second set
					// of controls.
					if (this.settingsPanel.getChildCount() > 0) {
						this.settingsPanel.removeAllViews();
					}
					this.filterProvider.addControls(this, this.settingsPanel);
					this.effectsMenu.setVisibility(View.GONE);
					this.settingsPanel.setVisibility(View.VISIBLE);
					this.settingsVisible = true;
				}
			}
		} else if (button.getId() == R.id.gallery){
			
			
			 // A new interstitial is loaded on each gallery tap. It is shown at once if already
			 // loaded, or later from onAdLoaded. Load failures are ignored, and the picker opens
			 // either way.
			 final InterstitialAd interstitialAd = new InterstitialAd(ImageviewActivity.this);
			 interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
			 AdRequest request = new AdRequest.Builder()
			              .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")                 //  Emulator
			              .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")     // Test Device
			              .build();
			 interstitialAd.loadAd(request);
			 if(interstitialAd.isLoaded())
	   		{
	   			interstitialAd.show();
	   		}
			 interstitialAd.setAdListener(new AdListener()
			    {
			    @Override
			    public void onAdFailedToLoad(int errorCode)
			    {
			    }   

			    @Override
			    public void onAdLoaded()
			    {
			    if(interstitialAd.isLoaded())
			    {
			    interstitialAd.show();
			    }   
			    }
			    });
			       
			
			
			
			
			// Opens the system image picker with request code 100, which onActivityResult handles.
			Intent pictureActionIntent = new Intent(
					Intent.ACTION_PICK, 
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			pictureActionIntent.setType("image/*");
			startActivityForResult(pictureActionIntent, 100);
		} else if (button.getId() == R.id.rotate){
			this.toggleRotation();
		}
	}


	/**
	 * For a successful pick with code 100, reads the file path and orientation columns of the
	 * chosen image. It then relaunches ImageviewActivity with them as the "path" and "orientation"
	 * extras that onCreate reads. Cancelled results and other codes do nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 100) {
				Uri selectedImage = data.getData();

				String[] filePathColumn = { MediaStore.Images.Media.DATA , MediaStore.Images.Media.ORIENTATION};
				Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);

				String filePath = "";
				int orientation = 0;

				if (cursor != null) {
					cursor.moveToFirst();

					int filePathColumnIndex = cursor.getColumnIndex(filePathColumn[0]);
					filePath = cursor.getString(filePathColumnIndex);

					int orientationColumnIndex = cursor.getColumnIndex(filePathColumn[1]);
					orientation = cursor.getInt(orientationColumnIndex);

					cursor.close();

					Intent myIntent = new Intent(getApplicationContext(), ImageviewActivity.class);
					myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
					myIntent.putExtra("path", filePath);
					myIntent.putExtra("orientation", orientation);
					startActivity(myIntent);

				} else {

					// A null cursor means the query gave no row data for the image, so nothing is
					// launched.
					Toast.makeText(getApplicationContext(), "Could not load image", Toast.LENGTH_SHORT).show();	
				}
			}
		}
	}
	/**
	 * True while settingsPanel replaces the effects menu; buttonClicked and onBackPressed both
	 * flip it back.
	 */
	boolean settingsVisible = false;

	/**
	 * The loaded bitmap before any turn; applyRotation always rotates from it, never from an
	 * earlier result.
	 */
	Bitmap sourceBitmap = null;

	/**
	 * Back first closes the settings panel. Only when the panel is closed does back go to Splash1
	 * with CLEAR_TOP, instead of finishing.
	 */
	@Override
	public void onBackPressed() {
		if (this.settingsVisible){
			this.settingsPanel.setVisibility(View.GONE);
			this.effectsMenu.setVisibility(View.VISIBLE);
			this.settingsVisible = false;
		} else {
			Intent in = new Intent(ImageviewActivity.this, Splash1.class);
			in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(in);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, which is why the window setup
		// comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.imageview_layout);
		AppConfig.initAds(ImageviewActivity.this, AppConfig.interstitialAdUnitId);
		 if(isNetworkAvailable()){
				//when network is connected
					final AdView adView = new AdView(this);
		            adView.setAdSize(AdSize.BANNER);
				    adView.setAdUnitId(AppConfig.bannerAdUnitId);            
				    RelativeLayout layout = findViewById(R.id.adViewContainer_Banner);
				    layout.addView(adView);
				    AdRequest adRequest =  new AdRequest.Builder().build();
				    adView.loadAd(adRequest);				
				}
				else
				{
					//when there is no network
					RelativeLayout layout_refresh = findViewById(R.id.adViewContainer_Banner);
				    layout_refresh.setVisibility(AdView.GONE);
				}
		//////////inialize views
		
		settingsPanel = this.findViewById(R.id.viewsettings);

		effectsMenu = this.findViewById(R.id.effects_menu);

		// Fills effectsMenu with filter entries; applyRotation later turns the menuImage inside
		// each child.
		filterMenu = new FilterMenu(this, false);
		filterMenu.addFilters(effectsMenu);

		this.previewView = this.findViewById(R.id.preview);

		this.saveButton = this.findViewById(R.id.save);
		this.settingsButton = this.findViewById(R.id.settings);
		this.rotateButton = this.findViewById(R.id.rotate);

		this.outputPath = FileUtils.createNewFilePath();
		
		backButton = findViewById(R.id.imgback_share);
		
		 
		
		// Created before any filter exists, since the filter made at the end of onCreate adds it
		// as a target.
		imageSaver = new ImageSaver(this, false, outputPath, false);
		
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					Intent in = new Intent(ImageviewActivity.this, Splash1.class);
					in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(in);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		
		
	
	// Saving writes the filtered image to a fresh path, then stamps the EXIF orientation on that
	// file. The stamp needs the file to exist, so the two calls must stay in this order.
	// Afterwards the user is taken to MyCreationActivity.
	this.saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String path = FileUtils.createNewFilePath();
				ImageviewActivity.this.imageSaver.save(path);
				ImageviewActivity.this.writeOrientationExif(path);
				Toast.makeText(ImageviewActivity.this, "Saved Successfully",
						Toast.LENGTH_SHORT).show();
				
				Intent in = new Intent(ImageviewActivity.this, MyCreationActivity.class);
				in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
				// the interstitial ad is shown on save
				if(AppConfig.interstitialAd.isLoaded())
		   		{
					AppConfig.interstitialAd.show();
		   		}
			}
		});

		// Set here in onCreate, before onResume registers the orientation callback, so
		// applyRotation finds all four buttons when readings arrive.
		this.galleryButton = this.findViewById(R.id.gallery);
		this.pipeline = new RenderPipeline();
		
		this.previewView.setPipeline(this.pipeline);

		this.filterChanged = false;
		// Both launchers put the image's file path under "path" and its media-store orientation
		// under "orientation"; getInt gives 0 when the orientation is absent.
		Bundle extras = getIntent().getExtras(); 
		this.imagePath = extras.getString("path");      
		int orientation = extras.getInt("orientation");

		// The GL view stays invisible; the filtered output reaches the screen through viewTarget
		// and the image view.
		previewView.setAlpha(0f);

		imageView = findViewById(R.id.image);
		try
		{
			sourceBitmap = TextureLoader.loadBitmap(this, this.imagePath, orientation);
			imageView.setImageBitmap(sourceBitmap);
			// set scaling for the image view to match the canvas
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageSource = new ImageRenderItem(previewView, sourceBitmap);
		}
		catch(Exception e){  } 
		// A null imageSource means loading failed in any way, including an exception swallowed
		// above. The activity ends before any field that depends on the image is used.
		if (imageSource == null){


			Toast.makeText(this, "Problem loading image", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		// The preview view is sized to the source's width and height, truncated to whole pixels.
		float width = imageSource.getWidth();
		float height = imageSource.getHeight();

		ViewGroup.LayoutParams layoutParams = previewView.getLayoutParams();
		layoutParams.height = (int)height;
		layoutParams.width = (int)width;
		previewView.setLayoutParams(layoutParams);

		this.viewTarget = new ImageTarget(imageView);
		// The first chain is built here once: the source goes into the pipeline, then NoneFilter's
		// filter feeds the saver and the view target. Later changes go through onFilterSelected
		// and rebuildFilterChain.
		this.pipeline.setRenderItem(imageSource);
		this.pipeline.process();
		this.activeFilter = this.filterProvider.getFilter();
		this.activeFilter.addTarget(this.imageSaver);
		this.activeFilter.addTarget(this.viewTarget);
		this.imageSource.addFilter(this.activeFilter);
	}

	@Override
	public void onDestroy() {

		super.onDestroy();

	}

	@Override
	public void onPause() {

		super.onPause();
		// Clearing the callback on pause stops orientation readings from turning icons or
		// rebuilding the chain while the activity is not in front.
		CameraApplication.setOrientationCallback(null);

	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered again on each resume, since onPause clears it.
		CameraApplication.setOrientationCallback(orientationListener);

	}
}
