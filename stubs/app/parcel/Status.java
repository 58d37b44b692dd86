// Stand-in for the Play services FIDO error code (outside code).
package app.parcel;

public class Status {
    public final int code;

    private Status(int code) {
        this.code = code;
    }

    /** Known FIDO error codes. */
    private static final int[] CODES = {2, 3, 5, 8, 9, 11, 15, 16, 19, 20, 23, 27, 28, 29, 30, 31, 32, 34, 35, 36, 39};

    public static Status fromCode(int code) throws StatusException {
        for (int known : CODES) {
            if (known == code) return new Status(code);
        }
        throw new StatusException(code);
    }
}
