// Stand-in for the CameraX ViewPort under a renamed package (outside code).
package selection;

import android.util.Rational;

public class ViewPortSettings {
    public int scaleType;
    public Rational aspectRatio;
    public int rotation;
    public int layoutDirection;
}
