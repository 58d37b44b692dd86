// Stand-in for the AndroidX CallbackToFutureAdapter.Completer under another name (outside code);
// the completer stand-in is futures.FutureCompleter.
package futures;

public class Completer extends FutureCompleter {
}
