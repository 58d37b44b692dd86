// Stand-in for a library result callback called under the obfuscated ColorUtils name (outside
// code): it receives one int result.
package app.util;

public abstract class ColorUtils {
    public abstract void onResult(int result);

    // The same name also serves the AndroidX core CAM16 colour helpers (sRGB, XYZ and L*).

    public static final float[][] SRGB_TO_XYZ = {
            {0.41233895F, 0.35762064F, 0.18051042F},
            {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.95034478F}};
    static final float[][] XYZ_TO_SRGB = {
            {3.2413774F, -1.5376652F, -0.49885366F},
            {-0.96914525F, 1.8758854F, 0.041565856F},
            {0.055620935F, -0.20395525F, 1.0571799F}};

    /** An 8-bit sRGB component as linear light, 0 to 100. */
    public static float linearized(int component) {
        float normalized = component / 255.0F;
        return (normalized <= 0.04045F ? normalized / 12.92F : (float) Math.pow((normalized + 0.055F) / 1.055F, 2.4)) * 100.0F;
    }

    /** Linear light, 0 to 100, as an 8-bit sRGB component. */
    static int delinearized(float component) {
        float normalized = component / 100.0F;
        float encoded = normalized <= 0.0031308F ? normalized * 12.92F : 1.055F * (float) Math.pow(normalized, 1.0 / 2.4) - 0.055F;
        return Math.max(0, Math.min(255, Math.round(encoded * 255.0F)));
    }

    /** Relative luminance Y, 0 to 100, of the CIE lightness L*. */
    static float yFromLstar(float lstar) {
        float fy = (lstar + 16.0F) / 116.0F;
        return (lstar > 8.0F ? fy * fy * fy : lstar / 903.2963F) * 100.0F;
    }

    /** The opaque grey with lightness L*. */
    public static int lstarToArgb(float lstar) {
        int grey = delinearized(yFromLstar(lstar));
        return 0xFF000000 | grey << 16 | grey << 8 | grey;
    }

    static float[] colorToXyz(int argb) {
        float[] linear = {linearized(argb >> 16 & 0xFF), linearized(argb >> 8 & 0xFF), linearized(argb & 0xFF)};
        return Cam16.multiply(SRGB_TO_XYZ, linear);
    }

    static int xyzToColor(float[] xyz) {
        float[] linear = Cam16.multiply(XYZ_TO_SRGB, xyz);
        return 0xFF000000 | delinearized(linear[0]) << 16 | delinearized(linear[1]) << 8 | delinearized(linear[2]);
    }
}
