/*
 * Shows a filtered preview of the video whose URI arrives in the "uri" extra, lets the user swap
 * filters, and saves the result. onCreate connects a RenderPipeline, PreviewView,
 * PreviewController and VideoRecorder, starting with a NoneFilter. onFilterSelected later swaps
 * the filter inside a beginUpdate/endUpdate pair. When MediaPlayer completion fires, the recording
 * flag is cleared and SaveVideoTask, off the UI thread, copies the input's sound tracks into the
 * movie at recordingPath and writes it out through BufferedChannel. Orientation callbacks are
 * registered in onResume and dropped in onPause, and they rotate the on-screen icons.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

import android.media.effect.Effect;
import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;

import top.cylenex.CameraApplication;
import top.cylenex.ImageviewActivity;
import top.cylenex.R;
import top.cylenex.RotateImageView;

public class VideoActivity extends Activity implements MediaPlayer.OnCompletionListener, FilterSourceListener {
    private Effect effect;
    /**
     * EXIF orientation constant matching the current display degree, set by updateRotation.
     */
    int orientation;
    private RenderPipeline renderPipeline;
    private PreviewView previewView;
    private VideoRecorder recorder;
    private PreviewController previewController;
    FilterItem currentFilterSource;

    /**
     * Once set, onFilterSelected detaches this node before replacing it; while null, it attaches
     * the preview controller to the recorder instead.
     */
    private Filter currentFilterNode = null;
    String currentFilterName = null;
    RotateImageView recordButton;
    RotateImageView shareButton;
    RotateImageView thumbnailView;
    LinearLayout effectsMenu;
    LinearLayout settingsView;

    /**
     * -1 until the first orientation callback with a usable angle.
     */
    private int cameraDegree = -1;
    /**
     * Sum of the device and display rotation, kept as 0, 90, 180 or 270; a change triggers
     * updateRotation.
     */
    private int displayDegree = 0;
    /**
     * While true, refreshPreview requests no renders and the back button is refused.
     */
    boolean recording = false;
    boolean soundEnabled = true;
    boolean paused = false;

    String recordingPath;
    String outputPath;
    String inputPath;
    MediaPlayer successPlayer;

    float scaleX = 1.0f;
    float scaleY = 1.0f;

    private final Filter2.FilterListener filterListener = new FilterChangeListener();
    /**
     * When true, the back button first hides the settings view and shows the effects menu again.
     */
    boolean effectMenuShown = false;
    private CameraApplication.OrientationCallback orientationListener = new OrientationListener();

    public static int getRotationFromAngle(int angle) {
        // Rounds to the nearest multiple of 90 and wraps: 44 gives 89/90*90 = 0, 46 gives 90, and
        // 320 gives 365/90*90 = 360, which % 360 makes 0.
        return ((angle + 45) / 90 * 90) % 360;
    }

    /**
     * Rotates the share and thumbnail buttons by degree and the effect menu icons by a signed
     * angle; orientation takes the matching EXIF orientation.
     */
    private void updateRotation(int degree) {
        // Keeps 180 for the 180 branch; the other branches overwrite it.
        int iconDegree = 180;
        int index = 0;
        this.shareButton.setDegree(degree);
        this.thumbnailView.setDegree(degree);
        // Uses the field, not the argument; the orientation listener sets both to the same value
        // before calling.
        this.recordButton.setDegreeInstant(this.displayDegree);
        if (degree == 90) {
            this.orientation = ExifInterface.ORIENTATION_ROTATE_90;
            iconDegree = 90;
        } else if (degree == 270) {
            this.orientation = ExifInterface.ORIENTATION_ROTATE_270;
            // Degree 270, for example, yields EXIF ROTATE_270 while the menu icons turn to -90.
            iconDegree = -90;
        } else if (degree == 180) {
            this.orientation = ExifInterface.ORIENTATION_ROTATE_180;
        } else {
            this.orientation = ExifInterface.ORIENTATION_NORMAL;
            iconDegree = 0;
        }
        // Each child of effectsMenu must contain a RotateImageView with id menuImage, or the cast
        // or call fails.
        while (index < this.effectsMenu.getChildCount()) {
            ((RotateImageView) this.effectsMenu.getChildAt(index).findViewById(R.id.menuImage)).setDegree(iconDegree);
            index++;
        }
    }

    public void refreshPreview() {
        if (!this.recording) {
            this.previewView.requestRender();
        }
    }

    @Override
    public void onFilterSelected(FilterItem filterItem) {
        this.currentFilterSource = filterItem;
        // Pipeline changes are bracketed by beginUpdate and endUpdate; the old filter is removed
        // from recorder, controller and pipeline before the new one is built.
        this.renderPipeline.beginUpdate();
        if (this.currentFilterNode == null) {
            this.recorder.setPreviewController(this.previewController);
        } else {
            this.recorder.removeFilter(this.currentFilterNode);
            this.currentFilterNode.removeController(this.previewController);
            this.renderPipeline.removeFilter(this.currentFilterNode);
        }
        // The new node gets the controller and is handed to the recorder before endUpdate, then a
        // render shows it at once.
        this.currentFilterNode = this.currentFilterSource.createFilter(this);
        this.currentFilterName = filterItem.getName();
        this.currentFilterNode.setController(this.previewController);
        this.recorder.setFilter(this.currentFilterNode);
        this.renderPipeline.endUpdate();
        this.previewView.requestRender();
    }

    public void onRecordingFinished(String path) {
        // Clearing the flag lets refreshPreview render again and lets the back button leave.
        this.recording = false;
        runOnUiThread(new EmptyRunnable());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path;
        int orientation;
        // Request code 1 is the only one handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION};
            // Selecting an image returns its path and stored orientation from the media provider's
            // DATA and ORIENTATION columns.
            Cursor cursor = getContentResolver().query(data.getData(), projection, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                path = cursor.getString(cursor.getColumnIndex(projection[0]));
                orientation = cursor.getInt(cursor.getColumnIndex(projection[1]));
                cursor.close();
                // ImageviewActivity receives the image as the "path" and "orientation" extras.
                Intent intent = new Intent(getApplicationContext(), ImageviewActivity.class);
                intent.putExtra("path", path);
                intent.putExtra("orientation", orientation);
                startActivity(intent);
                return;
            }
            // Reached only when the query returned no cursor.
            Toast.makeText(getApplicationContext(), "Could not load image", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        // Back first closes the settings view, then refuses while recording, and only otherwise
        // releases the recorder and effect and leaves.
        if (this.effectMenuShown) {
            this.settingsView.setVisibility(View.GONE);
            this.effectsMenu.setVisibility(View.VISIBLE);
            this.effectMenuShown = false;
        } else if (this.recording) {
            Toast.makeText(this, "Stop recording first", Toast.LENGTH_SHORT).show();
        } else {
            this.recorder.release();
            if (this.effect != null) {
                this.effect.release();
            }

            super.onBackPressed();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion ends recording and starts the save; the task's progress dialog appears on the
        // UI thread before encoding begins.
        onRecordingFinished(this.recordingPath);
        new SaveVideoTask(this).execute(new Void[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which is why the window is set
        // up first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.movie_layout);
        this.settingsView = findViewById(R.id.viewsettings);
        this.effectsMenu = findViewById(R.id.effects_menu);
        // The filter entries added here are the children whose menuImage icons updateRotation
        // turns.
        new FilterMenu(this, true).addFilters(this.effectsMenu);
        this.previewView = findViewById(R.id.preview);
        this.recordButton = findViewById(R.id.record);
        this.shareButton = findViewById(R.id.share);
        this.thumbnailView = findViewById(R.id.thumbnail);
        // Both stay hidden until showResult reports a saved video.
        this.shareButton.setVisibility(View.GONE);
        this.thumbnailView.setVisibility(View.GONE);
        this.renderPipeline = new RenderPipeline();
        this.previewView.setPipeline(this.renderPipeline);
        // The "uri" extra is required; getExtras or the string being absent ends in an exception
        // here.
        Uri uri = Uri.parse(getIntent().getExtras().getString("uri"));
        // Source file whose sound tracks SaveVideoTask later copies; null when the URI yields no
        // DATA row.
        this.inputPath=ImageUtils.getRealPathFromUri(uri,this);
        this.recorder = new VideoRecorder(this.previewView, this, uri);
        // Order matters: the controller wraps the pipeline, the initial NoneFilter is attached to
        // controller and recorder, the recorder is given to the pipeline, and only then do
        // endUpdate and prepare run.
        this.previewController = new PreviewController(this.renderPipeline);
        this.currentFilterSource = new NoneFilter();
        this.currentFilterNode = this.currentFilterSource.getFilter();
        this.currentFilterNode.setController(this.previewController);
        this.recorder.setFilter(this.currentFilterNode);
        this.renderPipeline.setRecorder(this.recorder);
        this.renderPipeline.endUpdate();
        this.recorder.prepare();
    }

    @Override
    protected void onDestroy() {
        this.recorder.release();
        if (this.effect != null) {
            this.effect.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the callback stops rotation updates while the activity is not in the
        // foreground.
        CameraApplication.setOrientationCallback(null);

    }

    @Override
    public void onResume() {
        super.onResume();
        CameraApplication.setOrientationCallback(this.orientationListener);
        // Re-read on each resume, so a changed "play_sounds" setting takes effect without
        // recreating the activity.
        this.soundEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("play_sounds", true);
    }

    class OrientationListener implements CameraApplication.OrientationCallback {
        OrientationListener() {
        }

        @Override
        public void onOrientationChanged(int angle) {
            // An angle of -1 is ignored, so cameraDegree and the icons keep their last values.
            if (angle != -1) {
                VideoActivity.this.cameraDegree = VideoActivity.getRotationFromAngle(angle);
                // The sum is taken modulo 360, e.g. 180 + 270 gives 90.
                int degree = (VideoActivity.this.cameraDegree + ImageUtils.getDisplayRotation(VideoActivity.this)) % 360;
                // The icons only turn when the combined degree actually changes, not on every
                // sensor callback.
                if (VideoActivity.this.displayDegree != degree) {
                    VideoActivity.this.displayDegree = degree;
                    VideoActivity.this.updateRotation(VideoActivity.this.displayDegree);
                }
            }
        }
    }

    class FilterChangeListener implements Filter2.FilterListener {
        FilterChangeListener() {
        }

        @Override
        public void onFilterChanged(Filter2 filter) {
            // Only a FilterItem2 change resets the controller, restarts the recorder and clears
            // the preview; other Filter2 changes are ignored.
            if (filter instanceof FilterItem2) {
                VideoActivity.this.previewController.reset();
                VideoActivity.this.recorder.restart();
                VideoActivity.this.previewView.clear(null, null);
            }
        }
    }

    /**
     * Raw AsyncTask: onPreExecute shows the dialog, doInBackground runs encodeVideo, and
     * onPostExecute passes its Boolean to showResult on the UI thread.
     */
    public class SaveVideoTask extends AsyncTask {

        private Context context;
        ProgressDialog progressDialog;
        String outputFile;

        public SaveVideoTask(Context context) {
            this.context = context;
            this.progressDialog = new ProgressDialog(context);
        }

        protected Boolean encodeVideo(Void... params) {
            try {
                // Waits 1.5 seconds before opening the files; an interruption is only logged and
                // encoding goes on.
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            try {
                Movie recorded=MovieCreator.build(VideoActivity.this.recordingPath);
                Movie movie=MovieCreator.build(VideoActivity.this.inputPath);
                // copy the sound tracks of the input into the recorded movie
                for(Track currentTrack:movie.getTracks()){
                    // "soun" is the MP4 handler type of audio tracks, so only audio from the input
                    // is added to the recording.
                    if(currentTrack.getHandler().equals("soun")){
                        recorded.addTrack(currentTrack);
                    }
                }
                Container container=new DefaultMp4Builder().build(recorded);

                this.outputFile = FileUtils.getOutputVideoPath();
                try(FileOutputStream fos=new FileOutputStream(outputFile)){
                    // Container bytes are collected in a 1,000,000-byte buffer and written to the
                    // stream in chunks.
                    BufferedChannel bc=new BufferedChannel(fos);
                    container.writeContainer(bc);
                    // close flushes the buffered tail; fos closes after it, on every path.
                    bc.close();
                }catch(FileNotFoundException fnfe){
                    fnfe.printStackTrace();
                    return false;
                }catch(IOException io){
                    io.printStackTrace();
                    return false;
                }


            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } catch (NullPointerException e) {
                e.printStackTrace();
                return false;
            } catch (RuntimeException e) {
                e.printStackTrace();
                return false;
            }
            // True only after the whole container was written and flushed.
            return true;
        }
        /**
         * On failure only says so; otherwise scans the new file and shows the share buttons.
         */
        protected void showResult(Boolean saved) {
            // The dialog is dismissed on both the failure and the success path.
            this.progressDialog.dismiss();
            if (!saved) {
                Toast.makeText(VideoActivity.this, "Could not save video", Toast.LENGTH_SHORT).show();
                return;
            }
            // Scanning registers the new file with the media store so other apps can find it.
            MediaScannerConnection.scanFile(this.context, new String[]{this.outputFile}, null, null);
            VideoActivity.this.outputPath = this.outputFile;
            VideoActivity.this.shareButton.setVisibility(View.VISIBLE);
            VideoActivity.this.thumbnailView.setVisibility(View.VISIBLE);
            if (VideoActivity.this.soundEnabled) {
                // Any earlier success player is released before a new one is created, so repeated
                // saves hold at most one player.
                if (VideoActivity.this.successPlayer != null) {
                    VideoActivity.this.successPlayer.release();
                }
                VideoActivity.this.successPlayer = MediaPlayer.create(VideoActivity.this, R.raw.success);
                VideoActivity.this.successPlayer.start();
            }
            Toast.makeText(VideoActivity.this, "Saved video, file:" + this.outputFile, Toast.LENGTH_SHORT).show();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The cast holds because execute is passed a Void array, which AsyncTask hands on
            // unchanged.
            return encodeVideo((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            showResult((Boolean) result);

        }

        @Override
        protected void onPreExecute() {
            this.progressDialog.setTitle("Please wait");
            this.progressDialog.setMessage("finalizing video");
            this.progressDialog.show();

        }
    }

    /**
     * Adapts an OutputStream to the WritableByteChannel that writeContainer needs, gathering
     * writes in a fixed buffer; a single write larger than the buffer fails.
     */
    static class BufferedChannel implements WritableByteChannel {

        //Variables Declaration
        private final byte[] buffer = new byte[1000000];
        private final OutputStream out;
        private final ByteBuffer byteBuffer;
        private boolean open = true;

        //Constructor
        private BufferedChannel(OutputStream out) {

            this.out = out;
            this.byteBuffer = ByteBuffer.wrap(buffer);
        }

        //flush buffer
        private void flushBuffer() {
            try {
                out.write(buffer, 0, byteBuffer.position());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        //flush and close
        @Override
        public void close() {

            // Flushes the pending bytes but does not close the stream; the caller's
            // try-with-resources closes it.
            flushBuffer();
            open = false;
        }

        @Override
        public boolean isOpen() {

            return open;
        }

        @Override
        public int write(ByteBuffer bb) {
            // With 999,000 bytes pending, a 2,000-byte write flushes them, clears and buffers the
            // 2,000; a 1,200,000-byte write still does not fit after clearing and throws.
            int inc = bb.remaining();
            if (inc > byteBuffer.remaining()) {
                flushBuffer();
                byteBuffer.clear();
                if (inc > byteBuffer.remaining())
                    throw new BufferOverflowException();

            }
            byteBuffer.put(bb);
            // The whole of bb is always consumed, so the count returned equals what it held.
            return inc;
        }
    }

    class EmptyRunnable implements Runnable {
        EmptyRunnable() {
        }

        @Override
        public void run() {
        }
    }
}
