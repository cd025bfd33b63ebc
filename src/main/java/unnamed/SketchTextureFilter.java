/*
 * A two-input node that pairs the incoming image with a bitmap taken from BitmapCache, or decoded
 * from the resource and cached when missing. The bitmap is uploaded as a GL texture on the first
 * render and deleted in release. The shader thresholds luminance: bright pixels become white and
 * dark ones black. Mid-tones blend a texture sample, taken at coordinates mapped into 0.5 to 1.0,
 * with the grey level.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

public class SketchTextureFilter extends FilterNode {
    private Bitmap bitmap;
    private int textureHandle;

    public SketchTextureFilter(Context context, int resourceId) {
        super(2);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inScaled false decodes at the resource's own size without density scaling. RGB_565 uses
        // two bytes per pixel and has no alpha. These options apply only when the cache misses.
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapCache.getInstance().getBitmap(resourceId);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId, options);
            BitmapCache.getInstance().putBitmap(resourceId, bitmap);
        }
    }

    @Override
    protected String getFragmentShader() {
        // For example, gray 0.1 falls between 0.05 and 0.20 and takes the blended texture sample,
        // 0.3 gives white, and 0.02 gives black.
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +  // input image
                "uniform sampler2D u_Texture1;\n" +  // texture to blend
                "uniform sampler2D u_Texture2;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "void main()\n" +
                "{\n" +
                "vec3 color;\n" +
                "vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n" +
                "float gray = dot(sample4, W);\n" +
                "if (gray > 0.20)\n" +
                "color= vec3(1.0);\n" +
                "else if (gray > 0.05){\n" +
                "color= texture2D(u_Texture1, vec2(v_TexCoord.x/2.0 + 0.5, v_TexCoord.y/2.0  + 0.5)).rgb;\n" +
                "vec4 color2;\n" +
                "vec4 color1;\n" +
                "color2= vec4(color, 1.0);\n" +
                "color1 = vec4(1.0*gray, 1.0*gray, 1.0*gray, 0.8);\n" +
                "color = (color1 * (color2.a * (color1 / color1.a) + (2.0 * color2 * (1.0 - (color1 / color1.a)))) + color2 * (1.0 - color1.a) + color1 * (1.0 - color2.a)).rgb;}\n" +
                "else\n" +
                "color = vec3(0.0);\n" +
                "gl_FragColor = vec4(color, 1.0);\n" +
                "}\n";
    }

    @Override
    public void release() {
        super.release();
        if (textureHandle != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureHandle}, 0);
            textureHandle = 0;
        }
    }

    @Override
    public void render(int textureId, RenderItem input, boolean last) {
        // Rewires only when inputs are missing or slot 0 holds a different source. The incoming
        // input goes in slot 0 and this node, holding the bitmap texture, in slot 1.
        if (inputs.size() < 2 || !input.equals(inputs.get(0))) {
            reset();
            connect(input, 0);
            connect(this, 1);
        }
        if (textureHandle == 0) {
            // The upload happens lazily on first render. release resets the handle to 0, so the
            // next render uploads again.
            textureHandle = TextureLoader.loadTexture(bitmap);
        }
        super.render(textureHandle, this, last);
        super.render(textureId, input, last);
    }
}
