// Stand-in for the Firebase measurement upload result, obfuscated name (outside code): a is the
// stored code.
package o7;

public enum T0_2 {
    SUCCESS(1),
    BACKOFF(2),
    FAILURE(3);

    public final int a;

    T0_2(int code) {
        this.a = code;
    }
}
