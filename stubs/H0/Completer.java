// Stand-in for AndroidX CallbackToFutureAdapter.Completer under its readable name (outside code);
// the obfuscated H0.i_2 does the work.
package H0;

public class Completer extends i_2 {
}
