// Stand-in for the Play services FIDO unsupported-code exception (outside code).
package app.parcel;

public class StatusException extends Exception {
    public StatusException(int code) {
        super("Error code " + code + " is not supported");
    }
}
