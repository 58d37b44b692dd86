// Stand-in for the AndroidX core CAM16 colour under a renamed package (outside code): hue, chroma,
// lightness J and the CAM16-UCS coordinates of a colour, from and to sRGB.
package app.util;

public final class Cam16 {
    static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288F, 0.650173F, -0.051461F},
            {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};
    static final float[][] CAM16RGB_TO_XYZ = {
            {1.8620678F, -1.0112547F, 0.14918678F},
            {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.0158415F, -0.03412294F, 1.0499644F}};

    /**
     * Unlike the AndroidX class, this stub keeps no brightness Q, colourfulness M or saturation s,
     * and computes none of them.
     */
    public final float hue;
    public final float chroma;
    public final float jCam;
    public final float jstar;
    public final float astar;
    public final float bstar;

    private Cam16(float hue, float chroma, float jCam, float jstar, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.jCam = jCam;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }

    static float[] multiply(float[][] matrix, float[] vector) {
        float[] out = new float[3];
        for (int row = 0; row < 3; row++) {
            out[row] = matrix[row][0] * vector[0] + matrix[row][1] * vector[1] + matrix[row][2] * vector[2];
        }
        return out;
    }

    /** The colour of an sRGB int under the default viewing conditions. */
    public static Cam16 fromInt(int argb) {
        ViewingConditions vc = ViewingConditions.DEFAULT;
        float[] xyz = ColorUtils.colorToXyz(argb);
        float[] rgbT = multiply(XYZ_TO_CAM16RGB, xyz);
        float[] rgbA = new float[3];
        for (int i = 0; i < 3; i++) {
            float adapted = vc.rgbD[i] * rgbT[i];
            float factor = (float) Math.pow(vc.fl * Math.abs(adapted) / 100.0, 0.42);
            rgbA[i] = Math.signum(adapted) * 400.0F * factor / (factor + 27.13F);
        }
        float a = (11.0F * rgbA[0] - 12.0F * rgbA[1] + rgbA[2]) / 11.0F;
        float b = (rgbA[0] + rgbA[1] - 2.0F * rgbA[2]) / 9.0F;
        float u = (20.0F * rgbA[0] + 20.0F * rgbA[1] + 21.0F * rgbA[2]) / 20.0F;
        float p2 = (40.0F * rgbA[0] + 20.0F * rgbA[1] + rgbA[2]) / 20.0F;
        float hue = (float) Math.toDegrees(Math.atan2(b, a));
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float ac = p2 * vc.nbb;
        float j = 100.0F * (float) Math.pow(ac / vc.aw, vc.c * vc.z);
        float huePrime = hue < 20.14F ? hue + 360.0F : hue;
        float eHue = 0.25F * ((float) Math.cos(Math.toRadians(huePrime) + 2.0) + 3.8F);
        float p1 = 50000.0F / 13.0F * eHue * vc.nc * vc.ncb;
        float t = p1 * (float) Math.hypot(a, b) / (u + 0.305F);
        float alpha = (float) Math.pow(t, 0.9) * (float) Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73);
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        return fromJchInViewingConditions(j, chroma, hue, vc);
    }

    /** The colour with lightness J, chroma C and hue h (degrees) under the default conditions. */
    public static Cam16 fromJch(float j, float c, float h) {
        return fromJchInViewingConditions(j, c, h, ViewingConditions.DEFAULT);
    }

    private static Cam16 fromJchInViewingConditions(float j, float c, float h, ViewingConditions vc) {
        float m = c * vc.flRoot;
        float hueRadians = (float) Math.toRadians(h);
        float jstar = (1.0F + 100.0F * 0.007F) * j / (1.0F + 0.007F * j);
        float mstar = 1.0F / 0.0228F * (float) Math.log1p(0.0228 * m);
        return new Cam16(h, c, j, jstar, mstar * (float) Math.cos(hueRadians), mstar * (float) Math.sin(hueRadians));
    }

    /** The sRGB int of this colour seen under vc; colours outside sRGB are clipped. */
    public int toInt(ViewingConditions vc) {
        float alpha = chroma == 0.0F || jCam == 0.0F ? 0.0F : chroma / (float) Math.sqrt(jCam / 100.0);
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73), 1.0 / 0.9);
        float hueRadians = (float) Math.toRadians(hue);
        float eHue = 0.25F * ((float) Math.cos(hueRadians + 2.0) + 3.8F);
        float ac = vc.aw * (float) Math.pow(jCam / 100.0, 1.0 / vc.c / vc.z);
        float p1 = eHue * (50000.0F / 13.0F) * vc.nc * vc.ncb;
        float p2 = ac / vc.nbb;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        float gamma = 23.0F * (p2 + 0.305F) * t / (23.0F * p1 + 11.0F * t * hCos + 108.0F * t * hSin);
        float a = gamma * hCos;
        float b = gamma * hSin;
        float[] rgbA = {
                (460.0F * p2 + 451.0F * a + 288.0F * b) / 1403.0F,
                (460.0F * p2 - 891.0F * a - 261.0F * b) / 1403.0F,
                (460.0F * p2 - 220.0F * a - 6300.0F * b) / 1403.0F};
        float[] rgbF = new float[3];
        for (int i = 0; i < 3; i++) {
            float base = Math.max(0.0F, 27.13F * Math.abs(rgbA[i]) / (400.0F - Math.abs(rgbA[i])));
            float rgbC = Math.signum(rgbA[i]) * (100.0F / vc.fl) * (float) Math.pow(base, 1.0 / 0.42);
            rgbF[i] = rgbC / vc.rgbD[i];
        }
        return ColorUtils.xyzToColor(multiply(CAM16RGB_TO_XYZ, rgbF));
    }
}
