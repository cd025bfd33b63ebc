package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Renderer stand-in: the endpoint that keeps the last frame and writes it as a JPEG on save.
 */
public class ImageSaver implements RenderTarget {
    private Bitmap lastFrame;

    public ImageSaver(Context context, boolean notify, String path, boolean continuous) {
    }

    @Override
    public void onDrawFrame(int textureId, RenderItem source, boolean isLastPass) {
        lastFrame = source.getBitmap();
    }

    public void save(String path) {
        if (lastFrame == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            lastFrame.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
