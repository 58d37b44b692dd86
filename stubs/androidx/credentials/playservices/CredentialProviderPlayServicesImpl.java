// Stand-in for AndroidX Credentials' Play services provider (outside code); a plain stand-in, no sign-in happens.
package androidx.credentials.playservices;

public class CredentialProviderPlayServicesImpl {
    public static void $r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc(credentials.CredentialRequestCallback callback, Object result) {
        callback.onResult(result);
    }
}
