// Stand-in for the androidx.arch.core Function, obfuscated name (outside code).
package s;

public interface a_2 {
    Object apply(Object input);
}
