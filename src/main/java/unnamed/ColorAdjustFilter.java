/*
 * Applies saturation, brightness and contrast to texture 0 with a fragment shader. setValue turns
 * slider values into shader parameters, and getValue turns them back. Uniform locations are looked
 * up once, when the program is linked. The stored fields are uploaded on every onSetUniforms, so a
 * setValue call takes effect the next time uniforms are set.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * 相当于亮度滤镜，做调整 变换颜色
 */
public class ColorAdjustFilter extends Filter {

  /**
   * These neutral values read back as sliders of brightness 5, saturation 10 and contrast about
   * 3.33.
   */
  private float brightness = 0f;
  private float contrast = 1f;
  private float saturation = 1f;

  @Override
  public float getValue(String key) {
    // An unknown key returns 0.
    return key.equals(FilterItem.BRIGHTNESS_KEY) ? (brightness + 0.3f) / 0.06f :
        key.equals(FilterItem.SATURATION_KEY) ? saturation / 0.1f :
            key.equals(FilterItem.CONTRAST_KEY) ? (contrast - 0.5f) / 0.15f : 0f;
  }

  @Override
  protected String getFragmentShader() {
    return fragShader;
  }

  /**
   * The steps run in a fixed order. The shader first mixes toward a luminance-weighted grey
   * (skipped when saturation is exactly 1.0), then adds brightness to RGB only, since the alpha
   * term is 0. Last, it scales contrast around 0.5. For example, with contrast 1.25, a channel of
   * 0.7 becomes 0.2 * 1.25 + 0.5 = 0.75.
   */
  private static final String fragShader =
      "precision mediump float;\n" +
          "uniform sampler2D u_Texture0;\n" +
          "uniform float u_Saturation;\n" +
          "uniform float u_Contrast;\n" +
          "uniform float u_Brightness;\n" +
          "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n"+
          "varying vec2 v_TexCoord;\n" +

          "void main(){\n"+
          "  vec4 lutColor = texture2D(u_Texture0,v_TexCoord);\n" +
          "  if (u_Saturation != 1.0)\n" +
          "  {\n" +
          "   float luminance = dot(lutColor.rgb, luminanceWeighting);\n" +
          "   vec3 greyScaleColor = vec3(luminance);\n" +
          "   lutColor = vec4(mix(greyScaleColor, lutColor.rgb, u_Saturation), lutColor.a);\n" +
          "  }\n" +
          "  vec4 br = vec4(u_Brightness, u_Brightness, u_Brightness, 0);\n" +
          "  lutColor = lutColor + br;\n" +
          "  gl_FragColor = vec4(((lutColor.rgb - vec3(0.5)) * u_Contrast + vec3(0.5)), lutColor.a);\n"+
          "}\n";

  private int saturationLocation;
  private int contrastLocation;
  private int brightnessLocation;


  @Override
  public void onRelease() {
    super.onRelease();
  }

  @Override
  protected void onProgramLinked() {
    super.onProgramLinked();
    // These lookups need a linked programHandle, which is why they happen here and not in a
    // constructor.
    saturationLocation = GLES20.glGetUniformLocation(programHandle, "u_Saturation");
    contrastLocation = GLES20.glGetUniformLocation(programHandle, "u_Contrast");
    brightnessLocation = GLES20.glGetUniformLocation(programHandle, "u_Brightness");
  }

  @Override
  protected void onSetUniforms() {
    super.onSetUniforms();
    GLES20.glUniform1f(saturationLocation, saturation);
    GLES20.glUniform1f(contrastLocation, contrast);
    GLES20.glUniform1f(brightnessLocation, brightness);
  }

  @Override
  public void setValue(String key, float value) {
    // The checks are separate ifs, but each key matches at most one of them. Brightness slider 0
    // gives -0.3 and slider 10 gives 0.3; saturation 0 gives pure greyscale; contrast 0 gives 0.5.
    if (key.equals(FilterItem.BRIGHTNESS_KEY)) {
      brightness = value * 0.06f - 0.3f;
    }
    if (key.equals(FilterItem.SATURATION_KEY)) {
      saturation = value * 0.1f;
    }
    if (key.equals(FilterItem.CONTRAST_KEY)) {
      contrast = value * 0.15f + 0.5f;
    }
  }
}
