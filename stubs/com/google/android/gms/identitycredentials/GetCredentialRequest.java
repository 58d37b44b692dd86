// Stand-in for Play services identity-credentials GetCredentialRequest (outside code).
package com.google.android.gms.identitycredentials;

/**
 * Plain holder; the Play services class is Parcelable.
 */
public class GetCredentialRequest {
    public java.util.List<payloads.ItemDescriptor> a;
    public android.os.Bundle b;
    public String c;
    public android.os.ResultReceiver d;

    public GetCredentialRequest(java.util.List<payloads.ItemDescriptor> a, android.os.Bundle b, String c, android.os.ResultReceiver d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
