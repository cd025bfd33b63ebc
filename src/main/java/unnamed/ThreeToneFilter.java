/*
 * Posterises an image into three flat colours by luminance. Colours are kept as floats from 0 to
 * 255 on the Java side and divided by 255 in the shader. getUniformLocations looks up the three
 * uniform handles in the program. applyUniforms uploads the current arrays, so setter changes take
 * effect on the next applyUniforms call.
 */
package unnamed;

import android.opengl.GLES20;

public class ThreeToneFilter extends Filter {
    private int darkHandle;
    private float[] darkColour;
    private int lightHandle;
    private float[] lightColour = new float[3];
    private int mediumHandle;
    private float[] mediumColour;

    public ThreeToneFilter() {
        lightColour[0] = 255.0f;
        lightColour[1] = 255.0f;
        lightColour[2] = 255.0f;
        mediumColour = new float[3];
        mediumColour[0] = 215.0f;
        mediumColour[1] = 26.0f;
        mediumColour[2] = 33.0f;
        darkColour = new float[3];
        darkColour[0] = 1.0f;
        darkColour[1] = 48.0f;
        darkColour[2] = 76.0f;
    }

    @Override
    protected String getFragmentShader() {
        // Gray below 0.25 takes the dark colour, from 0.25 up to but not including 0.4 the medium
        // colour, and 0.4 or more the light colour. For example, gray 0.3 with the defaults gives
        // (215, 26, 33)/255.
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "varying vec2 v_TexCoord;\n" +
                "uniform vec3 u_LightColour;\n" +
                "uniform vec3 u_MediumColour;\n" +
                "uniform vec3 u_DarkColour;\n" +
                "vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
                "void main(){\n" +
                "   vec3 color = texture2D(u_Texture0,v_TexCoord).rgb;\n" +
                "   float gray = dot(color, luminanceWeighting);\n" +
                "   vec3 light = u_LightColour;\n" +
                "   vec3 medium = u_MediumColour;\n" +
                "   vec3 dark = u_DarkColour;\n" +
                "if(gray < 0.25)\n" +
                "color = vec3(dark[0]/255., dark[1]/255., dark[2]/255.);\n" +
                "else if(gray >= 0.25 && gray < 0.4)\n" +
                "color = vec3(medium[0]/255., medium[1]/255., medium[2]/255.);\n" +
                "else \n" +
                "color = vec3(light[0]/255., light[1]/255., light[2]/255.);\n" +
                "gl_FragColor = vec4(color, 1.0);\n" +
                "}\n";
    }

    /**
     * Each setter stores its ints as floats, and the shader divides them by 255 as given.
     */
    public void setLightColour(int r, int g, int b) {
        lightColour[0] = r;
        lightColour[1] = g;
        lightColour[2] = b;
    }

    public void setMediumColour(int r, int g, int b) {
        mediumColour[0] = r;
        mediumColour[1] = g;
        mediumColour[2] = b;
    }

    public void setDarkColour(int r, int g, int b) {
        darkColour[0] = r;
        darkColour[1] = g;
        darkColour[2] = b;
    }

    @Override
    protected void getUniformLocations() {
        super.getUniformLocations();
        // A name not found in the linked program gives location -1, and glUniform3f calls on -1
        // have no effect.
        lightHandle = GLES20.glGetUniformLocation(program, "u_LightColour");
        mediumHandle = GLES20.glGetUniformLocation(program, "u_MediumColour");
        darkHandle = GLES20.glGetUniformLocation(program, "u_DarkColour");
    }

    @Override
    protected void applyUniforms() {
        super.applyUniforms();
        GLES20.glUniform3f(lightHandle, lightColour[0], lightColour[1], lightColour[2]);
        GLES20.glUniform3f(mediumHandle, mediumColour[0], mediumColour[1], mediumColour[2]);
        GLES20.glUniform3f(darkHandle, darkColour[0], darkColour[1], darkColour[2]);
    }
}
