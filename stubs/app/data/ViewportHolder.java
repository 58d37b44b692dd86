// Stand-in for the CameraX PreviewView transformation holder under a renamed package (outside
// code): the sensor rectangle it maps from.
package app.data;

import android.graphics.Rect;

public class ViewportHolder {
    public Rect sensorRect;
}
