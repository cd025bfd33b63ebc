/*
 * Lists the files saved in the app's folder on external storage as a grid, and opens a full view
 * of one when it is tapped. onCreate builds the adapter over creationPaths, scans the folder's
 * non-directory entries into it, and shows a placeholder image when none are found. Tapping an
 * item decodes that file and hands the bitmap and path to Fullview_Activity through static fields
 * in ImageUtils. Both the back key and the back button go to Splash1.
 */
package top.cylenex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.ArrayList;

import unnamed.CreationAdapter;
import unnamed.AppConfig;
import unnamed.ImageUtils;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;

public class MyCreationActivity extends Activity {

	
	ImageView creationBackButton;
	
	GridView creationGrid;
	CreationAdapter creationAdapter;
	private Bitmap selectedBitmap;
	/**
	 * File paths shown in the grid; the click handler reads the tapped path from it by position.
	 */
	ArrayList<String> creationPaths;
	ImageView emptyView;
	
	
	
	/**
	 * Same check as in ImageviewActivity: true only for an active network that is connected or
	 * connecting. It decides whether the banner loads or its container is hidden.
	 */
	public boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}
	

	

	
	
	
	@Override
	public void onBackPressed() {
		
		Intent in = new Intent(MyCreationActivity.this, Splash1.class);
		in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(in);
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_creation);
		if(isNetworkAvailable()){
			//when network is connected
				final AdView adView = new AdView(this);
	            adView.setAdSize(AdSize.BANNER);
			    adView.setAdUnitId(AppConfig.bannerAdUnitId);            
			    RelativeLayout layout = findViewById(R.id.adView);
			    layout.addView(adView);
			    AdRequest adRequest =  new AdRequest.Builder().build();
			    adView.loadAd(adRequest);				
			}
			else
			{
				//when there is no network
				RelativeLayout layout_refresh = findViewById(R.id.adView);
				layout_refresh.setVisibility(View.GONE);
			}
		creationBackButton = findViewById(R.id.imgback_creation);
		
		emptyView = findViewById(R.id.img_mycreation);
		
		creationPaths =	new ArrayList<String>();
		
		creationGrid = findViewById(R.id.grv_mycreation);
		
		creationAdapter = new CreationAdapter (this, R.layout.grid_mycreation_gridadpater, creationPaths);
		creationAdapter.notifyDataSetChanged();
		creationGrid.setAdapter(creationAdapter);
		 creationGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

             @Override
             public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    
                    //When item is clicked
                     
                     Intent i = new Intent (getApplicationContext(),Fullview_Activity.class);
                     // The tapped file is decoded here and handed over through the static
                     // ImageUtils.cachedBitmap and savedPath rather than as extras. decodeFile
                     // yields null for a file it can't read, and that null is passed on as it is.
                     selectedBitmap =  BitmapFactory.decodeFile(creationPaths.get(position));
                  
                     ImageUtils.cachedBitmap = selectedBitmap;
                     ImageUtils.savedPath = creationPaths.get(position);
                     i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
     				startActivity(i);
             }   
     	});
		
		try{
			
			String baseDir = Environment.getExternalStorageDirectory().toString();
			File f = new File(baseDir + ImageUtils.appName);
			// Creates the app folder if needed, so the listing below has a directory to read.
			f.mkdirs();
			
			
			final String path = Environment
					.getExternalStorageDirectory().getAbsolutePath()
					+ "/" + ImageUtils.appName;
			
			
			
			
			File folder = new File(path);
            // listFiles returns null when the path is not a readable directory; the loop then
            // throws, and the empty catch leaves the grid empty.
            File[] files = folder.listFiles();
                                
               for(int i=0;i<=files.length-1;i++)
               {
 
            	  // Only plain files are added; subfolders are skipped.
            	  if(!files[i].isDirectory())
            	  {
            		  
            		

             creationAdapter.add(files[i].getAbsolutePath());
             }
             
                  
			}
		}catch (Exception e) {
			

		}
		
		 // The placeholder image shows only when no file was found.
		 if (!creationPaths.isEmpty())
	        	emptyView.setVisibility(View.GONE);
	        else
	        	emptyView.setVisibility(View.VISIBLE);
		
		 // Same destination as the back key: Splash1 with CLEAR_TOP.
		 creationBackButton.setOnClickListener(new View.OnClickListener() {
				
				
				@Override
				public void onClick(View v) {
					Intent in = new Intent(MyCreationActivity.this, Splash1.class);
					in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(in);
					
				}
			});
	}

	

}
