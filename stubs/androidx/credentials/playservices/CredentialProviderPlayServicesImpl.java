// Stand-in for AndroidX Credentials' Play services provider (outside code); a plain stand-in, no sign-in happens.
package androidx.credentials.playservices;

public class CredentialProviderPlayServicesImpl {
    public static void $r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc(credentials.CredentialRequestCallback callback, Object result) {
        callback.onResult(result);
    }

    public static void $r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o(credential.CredentialCallback callback, kotlin.jvm.internal.Ref.ObjectRef<?> result) {
        callback.result = result.element;
    }

    public static void $r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I(credential.CredentialCallback callback, Exception error) {
        callback.error = error;
    }
}
