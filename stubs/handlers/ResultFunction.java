// Stand-in for a Kotlin lambda wrapper of a Tasks result callback, renamed (outside code).
package handlers;

public interface ResultFunction {
    Object invoke(Object result);
}
