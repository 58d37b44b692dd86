// Stand-in for a Play services FIDO response (outside code).
package app.parcel;

public class CompositeResult {
    public PrimaryPart a;
    public BytePairPart b;
    public TertiaryPart c;
    public QuaternaryPart d;
    public String e;

    public CompositeResult(PrimaryPart a, BytePairPart b, TertiaryPart c, QuaternaryPart d, String e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
