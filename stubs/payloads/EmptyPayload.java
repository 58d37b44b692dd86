// Stand-in for a Play services identity-credentials parcelable (outside code).
package payloads;

public class EmptyPayload {
}
