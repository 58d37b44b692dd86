// Stand-in for the Play services FIDO error response (outside code).
package app.parcel;

public class CodedMessage {
    public int a;
    public int b;
    public String c;

    public CodedMessage(int a, int b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
