// Stand-in for AndroidX CallbackToFutureAdapter.Resolver, obfuscated name (outside code).
package H0;

public interface j_2 {
    Object f(i_2 completer) throws Exception;
}
