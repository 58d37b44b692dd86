// Stand-in for a Play services identity-credentials parcelable (outside code).
package app.payload;

public class EmptyPayload2 {
}
