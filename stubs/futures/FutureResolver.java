// Stand-in for the AndroidX CallbackToFutureAdapter.Resolver, renamed (outside code).
package futures;

public interface FutureResolver {
    Object attachCompleter(FutureCompleter completer) throws Exception;
}
