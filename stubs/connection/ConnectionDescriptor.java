// Stand-in for the Play services LocationRequestInternal (outside code); app.location.ConnectionDescriptor is the same class.
package connection;

public class ConnectionDescriptor {
    public static final android.os.Parcelable.Creator<Object> CREATOR = new app.parcel.ParcelCreator(23);
}
