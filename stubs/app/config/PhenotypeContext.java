// Stand-in for the Phenotype flag context under a renamed package (outside code): nothing sets
// its context here.
package app.config;

public final class PhenotypeContext {
    public static Object instance;
    public static final Object lock = new Object();

    private PhenotypeContext() {
    }
}
