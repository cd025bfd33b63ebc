/*
 * Runs the start screen: it loads a promoted-app list from a remote JSON endpoint, shows it in a
 * grid and offers buttons to pick a photo, open saved creations or open the market page.
 * AppListLoader fetches on a background thread, then splits the entries into the first six and the
 * rest, holds both in static lists and saves each list as Gson JSON in the default
 * SharedPreferences. When offline at start, the saved main list is shown instead. A broadcast
 * receiver listens for network changes and schedules a delayed reload. Picker results come back
 * through onActivityResult, which forwards images to ImageviewActivity and video URIs to
 * VideoActivity.
 */
package top.cylenex;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import unnamed.AppItem;
import unnamed.AppConfig;
import unnamed.JsonFetcher;
import unnamed.AppGridAdapter;
import unnamed.VideoActivity;

public class Splash1 extends Activity {
    /**
     * Static, so a later instance of this activity can show it without fetching again; each load
     * clears it, then fills it from array indexes 0 to 5.
     */
    public static ArrayList<AppItem> appItems = new ArrayList<AppItem>();
    /**
     * Receives entries from index 6 onward and is saved under gridBackKey.
     */
    public static ArrayList<AppItem> overflowAppItems = new ArrayList<AppItem>();
    public static ArrayList<HashMap<String, String>> settingsRows;
    public static ArrayList<HashMap<String, String>> cachedRows;
    /**
     * Expected response shape: a top-level "data" array whose objects each carry the four string
     * fields named below; getString throws when a field is missing.
     */
    static String jsonArrayKey = "data";
    static String appNameKey = "app_name";
    static String appLinkKey = "app_link";
    static String appIconKey = "app_icon";
    static String accountLinkKey = "account_link";

    private AppGridAdapter gridAdapter;
    private GridView gridView;

    private File tempPhotoFile;
    ImageView startButton, albumButton, rateButton;

    BroadcastReceiver networkReceiver;
    private String appListUrl = "https://www.apps-host.example/json_data/topphoto_11.php";

    JSONArray loadedItems = null;
    public static String gridBackKey = "appgridback";
    /**
     * Preference key under which the main list of up to six items is saved.
     */
    String appListPrefKey = "applistmain";
    boolean networkAvailable = false;
    /**
     * Set true once a non-null response arrives; while true, the delayed reload does nothing.
     */
    boolean appListLoaded = false;
    private String gcmInsertUrl="http://push-host.example/gcm/gcm_topphoto_insert.php";
    int retryCount= 0;
    int loadAttempts= 0;
    String storagePermissionMessage= "Storage Permission required for this app";

    private boolean permissionRequested=false;

    public Splash1() {
    }

    /**
     * If nothing was saved under prefKey, the string is null and Gson returns null rather than an
     * empty list, so callers must check for null.
     */
    public static ArrayList<AppItem> loadSavedApps(Context context, String prefKey) {
        String savedJson;
        SharedPreferences appPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        savedJson = appPrefs.getString(prefKey, null);
        ArrayList<AppItem> items = new Gson().fromJson(savedJson,
                new TypeToken<ArrayList<AppItem>>() {
                }.getType());
        return items;
    }

    /**
     * A tap opens the link of appItems at that position with ACTION_VIEW; offline it only shows a
     * toast, and exceptions from parsing or launching are caught and ignored.
     */
    private void initGridClick() {
        gridView = findViewById(R.id.grv_discarditem);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isNetworkAvailable(Splash1.this)) {
                    try {
                        Uri uri = Uri.parse(appItems.get(position).getLink().toString());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception ex) {
                    }
                } else {
                    Toast.makeText(Splash1.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Measures the first item with unspecified size and multiplies its height by the row count,
     * rounded up; for example 8 items in 3 columns gives 8 / 3 = 2 plus 1 for the remainder, so 3
     * rows. With no more items than columns the height stays one item tall.
     */
    public static void fitGridHeight(GridView gridView, int columns) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter != null) {
            int count = adapter.getCount();
            int rows = 0;
            int height = 0;
            // Asks the adapter for position 0, so the adapter must be able to build that view.
            View listItem = adapter.getView(0, null, gridView);
            listItem.measure(0, 0);
            height = listItem.getMeasuredHeight();
            if (count > columns) {
                rows = count / columns;
                if (count % columns != 0) {
                    rows = rows + 1;
                }
                height = (height * rows);
            }

            ViewGroup.LayoutParams params = gridView.getLayoutParams();
            params.height = height;
            gridView.setLayoutParams(params);
            System.out.println("DD Height-" + height);
        }
    }

    /**
     * Request code 1 and this order (camera, read, write) are what onRequestPermissionsResult
     * expects at grantResults indexes 0 to 2.
     */
    private void requestAppPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, 1);
    }

    /**
     * The flags are checked when the 4000 ms delay ends, not when it is posted. An empty appItems
     * starts a new load; otherwise the grid is rebuilt from the current list.
     */
    public void scheduleAppListLoad(final Context context) {
        //After a delay, load the app list if it is not loaded yet and internet is available
        System.out.println("DD-okok");
        Handler appListTimerHandler = new Handler();
        appListTimerHandler.postDelayed(new Runnable() {
            public void run() {
                if (!appListLoaded && isNetworkAvailable(context)) {
                    try {
                        if ((appItems.size() == 0)) {
                            new AppListLoader(appListUrl, context).execute(new String[0]);
                        } else {
                            showAppGrid(context);
                        }
                    } catch (Exception ex) {
                    }
                }
            }
        }, 4000);
    }

    /**
     * Handles the Wi-Fi state and connectivity broadcasts registered in onCreate. When either
     * Wi-Fi or mobile is available and the active network is connected or connecting, it schedules
     * a delayed reload.
     */
    public class NetworkReceiver extends BroadcastReceiver {
        boolean firstEvent = true;

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("Network Available ", "Flag No 11");
            // Only the first broadcast this receiver handles sets networkAvailable here.
            if (firstEvent) {
                firstEvent = false;
                networkAvailable = true;
                Log.d("Network Available ", "Flag No 22");
            }

            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo =
                    cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobInfo =
                    cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((networkInfo != null && networkInfo.isAvailable())
                    || (mobInfo != null && mobInfo.isAvailable())) {
                Log.d("Network Available ", "Flag No 1");
                if (isNetworkAvailable(context)) {
                    Log.d("Network Available ", "Flag No 2");
                    scheduleAppListLoad(context);
                    networkAvailable = false;
                    // Cleared right after scheduling, so the delayed run goes ahead even if an
                    // earlier load had set the flag.
                    appListLoaded = false;
                }
            }
        }
    }

    /**
     * onPreExecute runs on the UI thread and clears both static lists. doInBackground fetches the
     * JSON. onPostExecute parses it on the UI thread and refreshes the grid.
     */
    class AppListLoader extends AsyncTask {
        JSONArray items = new JSONArray();

        String dataUrl;
        Context appContext;

        AppListLoader(String dataUrl, Context appContext) {
            this.dataUrl = dataUrl;
            this.appContext = appContext;
        }

        protected JSONObject fetchAppList(String... strings) {
            // Create JSON Object
            JsonFetcher fetcher = new JsonFetcher();
            // The fetch uses dataUrl from the constructor, not the execute arguments.
            JSONObject jsonObject = fetcher.fetchJson(dataUrl);
            return jsonObject;
        }

        protected void publishAppList(JSONObject jsonObject) {
            // A null response leaves both lists empty after the clear in onPreExecute, and the
            // grid is still rebuilt below.
            if(jsonObject!=null) {
                // Loop through array and create list of items
                appListLoaded = true;
                try {
                    items = jsonObject.getJSONArray(jsonArrayKey);
                    for (int i = 0; i < items.length(); i++) {
                        AppItem appItem = new AppItem();
                        JSONObject jsonItem = items.getJSONObject(i);
                        String appName = jsonItem.getString(appNameKey);
                        String appLink = jsonItem.getString(appLinkKey);
                        String accountLink= jsonItem.getString(accountLinkKey);
                        String appIcon = jsonItem.getString(appIconKey);
                        appItem.setName(appName);
                        appItem.setLink(appLink);
                        appItem.setAccountLink(accountLink);
                        appItem.setIcon(appIcon);
                        // Indexes 0 to 5 go to the main list and the rest to the overflow list;
                        // for example 10 entries give 6 main and 4 overflow items. Each add
                        // reshuffles and resaves its list, so the stored JSON is the order after
                        // the last add.
                        if (i < 6) {
                            appItems.add(appItem);
                            Collections.shuffle(appItems);
                            saveAppList(appContext, appItems, appListPrefKey);
                        } else if ((i) > 5) {
                            overflowAppItems.add(appItem);
                            Collections.shuffle(overflowAppItems);
                            saveAppList(appContext, overflowAppItems, gridBackKey);
                        }
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Runs on the UI thread, so the grid adapter can be replaced here.
            showAppGrid(appContext);

        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // execute is called with an empty String[], which arrives as this varargs array, so
            // the cast holds.
            return fetchAppList((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            publishAppList((JSONObject) o);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clearing here means a finished load replaces the old lists instead of appending to
            // them.
            appItems.clear();
            overflowAppItems.clear();
        }

    }

    /**
     * commit writes synchronously, so a loadSavedApps call right after sees the new JSON.
     */
    void saveAppList(Context context, ArrayList<AppItem> appItems, String prefKey) {
        //Convert the array list into a Json string and save it in preferences
        SharedPreferences pref;
        SharedPreferences.Editor edt;
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        edt = pref.edit();
        String jsonValues = new Gson().toJson(appItems);
        edt.putString(prefKey, jsonValues);
        edt.commit();
    }

    public boolean hasAllPermissions() {
        int camPerm = ContextCompat.checkSelfPermission(
                getApplicationContext(), Manifest.permission.CAMERA);
        int readStorage= ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStorage= ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // True only when all three permissions are granted.
        return (camPerm == PackageManager.PERMISSION_GRANTED
                && readStorage == PackageManager.PERMISSION_GRANTED
        && writeStorage == PackageManager.PERMISSION_GRANTED);
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Uses the active network only; connecting counts as available.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        return isConnected;
    }

    /**
     * Wraps the current static appItems and sizes the grid for 3 columns.
     */
    void showAppGrid(Context context) {
        //Pass it to the grid view adapter to display
        gridAdapter = new AppGridAdapter(context, appItems);
        gridView.setAdapter(gridAdapter);
        fitGridHeight(gridView, 3);
    }

    void showSavedGrid(Context context) {
        //Pass it to the grid view adapter to display
        AppGridAdapter savedAdapter = new AppGridAdapter(context, loadSavedApps(this, appListPrefKey));
        new AppGridAdapter(context, loadSavedApps(this, gridBackKey));
        gridView.setAdapter(savedAdapter);
        fitGridHeight(gridView, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // Code 100 comes from the start button's image picker. The picked URI is queried for
            // its path and orientation, which are passed on to ImageviewActivity.
            if(requestCode==100) {//result for gallery activity
                String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION};
                Cursor imageCursor = getContentResolver().query(data.getData(),
                        columns, null, null, null);
                if (imageCursor != null) {
                    // The picked URI has a single row, so the first row holds its values.
                    imageCursor.moveToFirst();
                    String path = imageCursor
                            .getString(imageCursor.getColumnIndex(columns[0]));
                    int orientation = imageCursor.getInt(imageCursor
                            .getColumnIndex(columns[1]));
                    imageCursor.close();

                    Intent intent = new Intent(getApplicationContext(),
                            ImageviewActivity.class);
                    intent.putExtra("path", path);
                    intent.putExtra("orientation", orientation);
                    startActivityForResult(intent,300);
                } else {
                    Toast.makeText(getApplicationContext(), "Could not load image",
                            Toast.LENGTH_SHORT).show();
                }
            }else if(requestCode==200){
                String url=data.getData().toString();
                // Only URIs whose string contains "/video/" are passed to VideoActivity; anything
                // else from code 200 is ignored.
                if(url.contains("/video/")){
                    Intent intent = new Intent(this, VideoActivity.class);
                    intent.putExtra("uri",data.getData().toString());
                    startActivityForResult(intent,300);
                }
            }
            if (requestCode == 500 && Settings.canDrawOverlays(this)) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens Exit instead of finishing this activity.
        Intent i = new Intent(Splash1.this, Exit.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taptostartactivity1);
        AppConfig.applyTheme(this, AppConfig.themeColor);
        AppConfig.initAds(this, AppConfig.interstitialAdUnitId);
        // The receiver must exist before the app grid can be reloaded on network changes.
        networkReceiver= new NetworkReceiver();
        // Register to detect if network is available
        IntentFilter netRecvFilter = new IntentFilter();
        netRecvFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        netRecvFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, netRecvFilter);

        startButton=findViewById(R.id.ivstart);
        albumButton=findViewById(R.id.ivalbum);
        rateButton=findViewById(R.id.ivrate);
        networkAvailable = true;
        // set up clicks on the app grid
        initGridClick();

        // A non-empty static list means an earlier load already filled it, so it is shown without
        // fetching. Otherwise the list is fetched online, or offline the saved copy is shown if
        // one exists. With neither, the grid gets no adapter.
        if ((appItems.size() == 0)) {
            // Check if network is available
            if (isNetworkAvailable(this)) {
                // Load app list from server
                new AppListLoader(appListUrl, this).execute(new String[0]);
            } else {
                appListLoaded = false;
                ArrayList<AppItem> savedItems = loadSavedApps(this, appListPrefKey);
                if(savedItems!=null) {
                    System.out.println("DD-"+loadSavedApps(this, appListPrefKey));
                    showSavedGrid(this);
                }
            }
        }else{
            showAppGrid(this);
        }

        // Asks only when at least one of the three permissions is missing.
        if(!hasAllPermissions()) {
            requestAppPermissions();
        }

        albumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Splash1.this, MyCreationActivity.class);
                startActivity(intent);
                // The ad is shown after the next activity is started, and only if it has finished
                // loading.
                if(AppConfig.interstitialAd.isLoaded()){
                    AppConfig.interstitialAd.show();
                }
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Falls back to a toast when no installed app can open the market link.
                Uri uri = Uri.parse(AppConfig.marketLink);
                Intent in = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(in);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), " unable to find market app",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result arrives in onActivityResult with request code 100.
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*"); // set the type to all image types
                startActivityForResult(intent, 100);
                if(AppConfig.interstitialAd.isLoaded()){
                    AppConfig.interstitialAd.show();
                }
            }
        });


        // Only the location of the temp photo is chosen here: external storage when mounted, else
        // the app's private files directory; creating the File object does not create the file on
        // disk.
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            tempPhotoFile = new File(
                    Environment.getExternalStorageDirectory(),
                    "temp_photo.jpg");
        } else {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }

        GridView gridView = findViewById(R.id.grv_discarditem);
        LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View hView = inflater.inflate(
                R.layout.splash_gridview_layout, null);

        // Both row lists are replaced with new empty lists on each create.
        settingsRows=new ArrayList<>();
        cachedRows=new ArrayList<>();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Matches the request code sent by requestAppPermissions.
            case 1 :
                // An empty result means the request was interrupted, so no toast is shown.
                if (grantResults.length > 0) {
                    boolean CameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean StoragePermission1 = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean StoragePermission2 = grantResults[2]== PackageManager.PERMISSION_GRANTED;
                    // The granted toast appears only when camera, read and write were all granted.
                    if (CameraPermission && StoragePermission1 && StoragePermission2) {
                        Toast.makeText(Splash1.this, "Permission Granted", Toast.LENGTH_LONG).show();
                    }
                    else {
                        Toast.makeText(Splash1.this,"Permission Denied", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }
}
