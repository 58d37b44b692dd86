// Stand-in for AndroidX Credentials CredentialProvider under a renamed name (outside code).
package credentials;

public interface CredentialService {
    boolean isAvailableOnDevice();
}
