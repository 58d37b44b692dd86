// Stand-in for the Play services Location LastLocationRequest (outside code).
package app.timed;

public class TimedValue {
    public long a;
    public int b;
    public boolean c;
    public app.location.ListingInfo d;

    public TimedValue(long a, int b, boolean c, app.location.ListingInfo d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
