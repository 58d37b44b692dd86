// Stand-in for Play services ConnectionResult, obfuscated name (outside code).
package E6;

public final class b_2 {
    /** error code */
    public final int a;

    public b_2(int code) {
        this.a = code;
    }
}
