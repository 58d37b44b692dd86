// Stand-in for the Play services identity-credentials CredentialOption (outside code).
package app.payload;

public class ItemDescriptor extends payloads.ItemDescriptor {
    public ItemDescriptor(String type, android.os.Bundle requestData, android.os.Bundle candidateQueryData,
                          String requestMatcher, String requestType, String protocolType) {
        super(type, requestData, candidateQueryData, requestMatcher, requestType, protocolType);
    }
}
