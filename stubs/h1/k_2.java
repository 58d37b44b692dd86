// Stand-in for the AndroidX Credentials GetCredentialResponse, obfuscated name (outside code): a
// is the credential.
package h1;

public class k_2 {
    public final L4.c_2 a;

    public k_2(L4.c_2 credential) {
        this.a = credential;
    }
}
