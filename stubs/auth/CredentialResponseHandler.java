// Stand-in for the AndroidX Credentials result callback under a renamed name (outside code):
// keeps the result or the error delivered to it.
package auth;

import credential.CredentialFailure;

public class CredentialResponseHandler {
    public Object result;
    public CredentialFailure error;

    public void deliverResult(Object value) {
        result = value;
    }

    public void deliverError(CredentialFailure failure) {
        error = failure;
    }
}
