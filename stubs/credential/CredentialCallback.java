// Stand-in for the AndroidX Credentials request callback under a renamed name (outside code):
// keeps the outcome it is given.
package credential;

public class CredentialCallback {
    public Object result;
    public Exception error;
}
