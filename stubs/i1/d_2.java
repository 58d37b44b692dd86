// Stand-in for the AndroidX Credentials GetCredentialException, obfuscated name (outside code).
package i1;

public class d_2 extends Exception {
    public d_2(String message) {
        super(message);
    }
}
