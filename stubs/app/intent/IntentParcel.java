// Stand-in for an AndroidX intent-sender parcelable (outside code).
package app.intent;

public class IntentParcel {
}
