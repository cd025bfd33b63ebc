/*
 * A two-input node that replaces each pixel with a patch of a pattern texture chosen by the
 * pixel's brightness. Slot 0 holds the incoming image, and slot 1 holds the pattern, which is
 * decoded once per resource id through BitmapCache. onDrawFrame registers both slots, uploads the
 * pattern texture on first use, and then passes the pattern and then the real input to the base
 * class. onRelease deletes the texture, so the next draw uploads it again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

/**
 * 网点
 */
public class HalftoneFilter extends FilterNode {
    /**
     * The bitmap is stored in the shared cache and may be used by other instances with the same
     * resource id.
     */
    private Bitmap patternBitmap;
    float scaling;
    private int textureId;

    /**
     * @param scaling 缩放
     */
    public HalftoneFilter(Context context, int resourceId, int scaling) {
        // This node takes two inputs: the image at slot 0 and the pattern at slot 1.
        super(2);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inScaled = false;
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        // The resource id is also the cache key, so a pattern decodes once and is then shared.
        // It is decoded unscaled as RGB_565.
        patternBitmap = BitmapCache.getInstance().getBitmap(resourceId);
        if (patternBitmap == null) {
            patternBitmap = BitmapFactory.decodeResource(context.getResources(),
                    resourceId, opt);
            BitmapCache.getInstance().putBitmap(resourceId,patternBitmap);
        }
        // The int is stored as a float, so string concatenation in the shader writes, for example,
        // 4.0, which is a valid GLSL float constant.
        this.scaling = scaling;
    }

    /**
     * 片段着色器代码
     */
    @Override
    protected String getFragmentShader() {
        // The pattern is treated as four quadrants. modi maps each tile into the range [0, 0.5),
        // and the offsets pick a quadrant by grey level: above 0.75 uses (0,0), above 0.5 uses
        // (0.5,0), above 0.25 uses (0,0.5), and otherwise (0.5,0.5). With scaling 4, x = 0.3 gives
        // mod(0.3, 0.25) = 0.05, and 0.05 * 4 / 2 = 0.1.
        return  "precision highp float;\n"+
                "uniform sampler2D u_Texture0;\n" +
                "uniform sampler2D u_Texture1;\n"+
                "uniform sampler2D u_Texture2;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const float scaling =" + scaling + ";\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"+
                "void main()\n"+
                "{\n"+
                "vec3 color;\n"+
                "vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n"+
                "float gray = dot(sample4, W);\n"+
                "vec2 modi = mod(vec2(v_TexCoord.x, v_TexCoord.y), vec2(1.0/scaling))*scaling/2.0;\n"+
                "if(gray > 0.75)\n"+
                "color= texture2D(u_Texture1, modi).rgb;\n"+
                "else if (gray > 0.50)\n"+
                "color= texture2D(u_Texture1, modi + vec2(0.5, 0.0)).rgb;\n"+
                "else if (gray > 0.25)\n"+
                "color= texture2D(u_Texture1, modi + vec2(0.0, 0.5)).rgb;\n"+
                "else\n"+
                "color= texture2D(u_Texture1, modi + vec2(0.5, 0.5)).rgb;\n" +
                "gl_FragColor = vec4(color, 1.0);\n" +
                "}\n";
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
    }


    @Override
    public void onDrawFrame(int textureId, RenderItem renderItem, boolean isLastPass) {
        // The slots are rebuilt when fewer than two are registered or slot 0 is no longer this
        // renderItem, so a new upstream item is picked up.
        boolean rebuildSlots = filterLocations.size() < 2 || !renderItem.equals(filterLocations.get(0));

        if (rebuildSlots) {
            clearFilterLocations();
            registerFilterLocation(renderItem, 0);
            registerFilterLocation(this,1);
        }
        // A textureId of 0 means no texture has been uploaded yet. The texture is uploaded here on
        // the first draw and reused after that.
        if (this.textureId == 0) {
            this.textureId = TextureLoader.loadTexture(patternBitmap);
        }


        // the pattern texture is fed in as the second input
        super.onDrawFrame(this.textureId, this, isLastPass);
        // The caller's input is delivered second, after the pattern texture has been given to slot
        // 1.
        super.onDrawFrame(textureId, renderItem, isLastPass);
    }



}
