// Stand-in for the Play services LocationRequestInternal (outside code).
package app.location;

public class ConnectionDescriptor extends connection.ConnectionDescriptor {
    public com.google.android.gms.location.LocationRequest a;
    public java.util.ArrayList<app.child.ChildItem> b;
    public boolean c;
    public boolean d;
    public boolean e;
    public boolean f;
    public long g;

    public ConnectionDescriptor(com.google.android.gms.location.LocationRequest a, java.util.ArrayList<app.child.ChildItem> b, boolean c, boolean d, boolean e, boolean f, long g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
