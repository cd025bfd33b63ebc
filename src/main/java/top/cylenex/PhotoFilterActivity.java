/*
 * Start screen with buttons to pick an image, pick a video, or open the list of saved creations.
 * Picks go through the system picker with request code 100 for images and 200 for videos.
 * onActivityResult turns an image pick into a file path and orientation for ImageviewActivity, and
 * a video pick into a URI extra for VideoActivity; both are started with code 300. onCreate also
 * records a "first" flag in shared preferences, hides the video button below API level 18, and
 * calls FileUtils.prepareStorage.
 */
package top.cylenex;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import unnamed.FileUtils;
import unnamed.VideoActivity;

public class PhotoFilterActivity extends Activity {

  
    private Button cameraButton;
   
    private Button galleryButton;
    
    private Button videoButton;
    
    private Button creationButton;
  
            
    
    /**
     * Opens the system image picker; the result comes back to onActivityResult with code 100.
     */
    private void pickImage(){
	    Intent pictureActionIntent = new Intent(
	        Intent.ACTION_PICK, 
	        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	    pictureActionIntent.setType("image/*");
	    startActivityForResult(pictureActionIntent, 100);
    }
    
    private void pickVideo(){
	    Intent pictureActionIntent = new Intent(
	        Intent.ACTION_PICK, 
	        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	    pictureActionIntent.setType("video/*");
	    startActivityForResult(pictureActionIntent, 200);
    }
    
    /**
     * Only RESULT_OK is handled. Code 100 reads the picked image's file path and orientation from
     * the media store and starts ImageviewActivity with them as "path" and "orientation". Code 200
     * passes the video URI string to VideoActivity as "uri". Both are started for result with code
     * 300, which no branch here handles.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 100) {
                Uri selectedImage = data.getData();
     
                String[] filePathColumn = { MediaStore.Images.Media.DATA , MediaStore.Images.Media.ORIENTATION};
     
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
     
                int orientation = 0;
                String filePath = "";
                // Without a cursor there is no path to pass on, so the user just sees a toast.
                if(cursor != null) {
                    cursor.moveToFirst();
     
                    int filePathColumnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    filePath = cursor.getString(filePathColumnIndex);
     
                    int orientationColumnIndex = cursor.getColumnIndex(filePathColumn[1]);
                    orientation = cursor.getInt(orientationColumnIndex);
     
                    cursor.close();
     
                    Intent myIntent = new Intent(getApplicationContext(), ImageviewActivity.class);
                    myIntent.putExtra("path", filePath);
                    myIntent.putExtra("orientation", orientation);
                    startActivityForResult(myIntent, 300);
                 } else {
                	 
     
                    Toast.makeText(getApplicationContext(), "Could not load image", Toast.LENGTH_SHORT).show();
                     
                }
            } else if (requestCode == 200) {
            
            	// Any other URI is dropped without a message.
            	if(data.getData().toString().contains("/video/")){
	            	Intent intent = new Intent(this, VideoActivity.class);
	            	intent.putExtra("uri", data.getData().toString());
	            	startActivityForResult(intent, 300);
            	}
            	
            }
        }
    }
    
 
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        
        // On first launch the "first" flag is stored as false, and commit writes it synchronously.
        // Nothing else in this class reads the flag.
        if(prefs.getBoolean("first", true)) {
        	SharedPreferences.Editor editor = prefs.edit();
        	editor.putBoolean("first", false);
        	editor.commit();
        	}
        
        setContentView(R.layout.main);
             
        cameraButton = this.findViewById(R.id.button_camera);
        galleryButton = this.findViewById(R.id.button_gallery);
        videoButton = this.findViewById(R.id.button_video);
        creationButton = this.findViewById(R.id.button_creation );
       
        galleryButton.setOnClickListener(new GalleryClickListener());
        cameraButton.setOnClickListener(new CameraClickListener());
        videoButton.setOnClickListener(new VideoClickListener());
        
        creationButton.setOnClickListener(new View.OnClickListener() {
			
           
			@Override
			public void onClick(View v) {
				Intent i = new Intent(PhotoFilterActivity.this.getApplicationContext(), MyCreationActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				
			}
		});
        // Below API level 18 the video button is hidden, so pickVideo can't be reached there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
            videoButton.setVisibility(View.GONE);
        
       
     
           	
        FileUtils.prepareStorage();
    }

    @Override
    public void onResume() {

         super.onResume();
       
    }

	
    

   
	
    class GalleryClickListener implements View.OnClickListener {
    	
    	@Override           
    	public void onClick(View v) {
    		pickImage();
    	}
    }
    class CameraClickListener implements View.OnClickListener {
    	
    	@Override
    	public void onClick(View v) {
    	
    	}
    }
    class VideoClickListener implements View.OnClickListener {
    	@Override
    	public void onClick(View v) {
    		pickVideo();
    	}
    }
}
