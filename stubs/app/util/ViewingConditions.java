// Stand-in for the AndroidX core CAM16 viewing conditions under a renamed package (outside code):
// the constants of the CAM16 colour appearance model for one viewing environment.
package app.util;

public final class ViewingConditions {
    /** sRGB D65 white, L* 50 grey background, average surround, adapting luminance of L* 50. */
    public static final ViewingConditions DEFAULT = create(
            new float[]{95.047F, 100.0F, 108.883F},
            (float) (200.0 / Math.PI * ColorUtils.yFromLstar(50.0F) / 100.0),
            50.0F, 2.0F, false);

    public final float aw;
    public final float nbb;
    public final float ncb;
    public final float c;
    public final float nc;
    public final float n;
    public final float[] rgbD;
    public final float fl;
    public final float flRoot;
    public final float z;

    private ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD,
                              float fl, float flRoot, float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }

    /**
     * whitePoint in XYZ (Y 100), adaptingLuminance in cd/m², backgroundLstar the L* of the
     * background, surround 0 (dark) to 2 (average).
     */
    static ViewingConditions create(float[] whitePoint, float adaptingLuminance, float backgroundLstar,
                                    float surround, boolean discountingIlluminant) {
        float[] rgbW = Cam16.multiply(Cam16.XYZ_TO_CAM16RGB, whitePoint);
        float f = 0.8F + surround / 10.0F;
        float c = f >= 0.9F ? lerp(0.59F, 0.69F, (f - 0.9F) * 10.0F) : lerp(0.525F, 0.59F, (f - 0.8F) * 10.0F);
        float d = discountingIlluminant ? 1.0F
                : f * (1.0F - (1.0F / 3.6F) * (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F));
        d = d > 1.0F ? 1.0F : (d < 0.0F ? 0.0F : d);
        float[] rgbD = new float[3];
        for (int i = 0; i < 3; i++) {
            rgbD[i] = d * (100.0F / rgbW[i]) + 1.0F - d;
        }
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        float fl = k4 * adaptingLuminance + 0.1F * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);
        float n = ColorUtils.yFromLstar(backgroundLstar) / whitePoint[1];
        float z = 1.48F + (float) Math.sqrt(n);
        float nbb = 0.725F / (float) Math.pow(n, 0.2);
        float[] rgbA = new float[3];
        for (int i = 0; i < 3; i++) {
            float factor = (float) Math.pow(fl * rgbD[i] * rgbW[i] / 100.0, 0.42);
            rgbA[i] = 400.0F * factor / (factor + 27.13F);
        }
        float aw = (2.0F * rgbA[0] + rgbA[1] + 0.05F * rgbA[2]) * nbb;
        return new ViewingConditions(n, aw, nbb, nbb, c, f, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    private static float lerp(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }
}
