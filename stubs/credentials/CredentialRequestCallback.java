// Stand-in for an AndroidX Credentials request callback, renamed (outside code).
package credentials;

public class CredentialRequestCallback {
    public Object result;

    public void onResult(Object result) {
        this.result = result;
    }
}
