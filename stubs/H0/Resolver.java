// Stand-in for AndroidX CallbackToFutureAdapter.Resolver under its readable name (outside code).
package H0;

public interface Resolver {
    Object attachCompleter(Completer completer) throws Exception;
}
