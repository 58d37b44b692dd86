// Stand-in for the Material Slider saved state (outside code).
package app.floatlist;

public class FloatListData {
    public final android.os.Parcelable superState;
    public float valueFrom;
    public float valueTo;
    public java.util.ArrayList<Float> values;
    public float stepSize;
    public boolean hasFocus;

    public FloatListData(android.os.Parcel p) {
        this.superState = p.readParcelable(FloatListData.class.getClassLoader());
    }
}
