// Stand-in for the AndroidX Credentials exception type under a renamed name (outside code).
package credential;

public class CredentialFailure extends Exception {
    public CredentialFailure(String message) {
        super(message);
    }
}
