// Stand-in for the Play services GmsClient, obfuscated name (outside code).
package H6;

public class f_2 {
    public android.os.IInterface service;

    /** getService */
    public android.os.IInterface w() {
        return service;
    }
}
