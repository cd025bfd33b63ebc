package unnamed;

import android.media.MediaPlayer;
import android.net.Uri;

import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the video source and encoder (a device). It plays the picked video with
 * MediaPlayer while the activity records; at the end of playback it writes the recording, the
 * input's video track with its frames unchanged, and hands that file's path to the activity
 * before the activity's own onCompletion runs. It draws no frames of its own.
 */
public class VideoRecorder extends RenderItem {
    private final PreviewView view;
    private final VideoActivity activity;
    private final Uri uri;
    private MediaPlayer player;

    public VideoRecorder(PreviewView view, VideoActivity activity, Uri uri) {
        this.view = view;
        this.activity = activity;
        this.uri = uri;
    }

    public void setPreviewController(PreviewController controller) {
        addTarget(controller);
    }

    public void setFilter(Filter filter) {
        addTarget(filter);
    }

    public void prepare() {
        try {
            player = new MediaPlayer();
            player.setDataSource(activity, uri);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    activity.recordingPath = writeRecording();
                    activity.onCompletion(mp);
                }
            });
            player.prepare();
            player.start();
            activity.recording = true;
            view.requestRender();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void restart() {
        player.seekTo(0);
        player.start();
        activity.recording = true;
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private String writeRecording() {
        try {
            Movie input = MovieCreator.build(activity.inputPath);
            Movie recording = new Movie();
            for (Track track : input.getTracks()) {
                if (track.getHandler().equals("vide")) {
                    recording.addTrack(track);
                }
            }
            Container container = new DefaultMp4Builder().build(recording);
            File file = new File(activity.getCacheDir(), "recording.mp4");
            try (FileOutputStream out = new FileOutputStream(file)) {
                container.writeContainer(out.getChannel());
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
