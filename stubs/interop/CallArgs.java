// Stand-in for the Facebook SDK in-app-purchase reflection arguments under a renamed name
// (outside code).
package interop;

public class CallArgs {
}
