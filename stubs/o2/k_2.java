// Stand-in for the Media3 Extractor, obfuscated name (outside code): a releases it, g sniffs the
// input, h gives the sniff failure details, d initializes it with its output.
package o2;

public interface k_2 {
    void a();

    boolean g(h_2 input) throws java.io.IOException;

    java.util.List<?> h();

    void d(h2.N_2 output);
}
