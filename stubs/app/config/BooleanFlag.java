// Stand-in for the phenotype PhenotypeFlag<Boolean>, renamed (outside code): with no phenotype
// service the flag reads its default.
package app.config;

import java.util.concurrent.atomic.AtomicInteger;

public class BooleanFlag {
    /** Bumped whenever the flag configuration changes, so cached values are read again. */
    public static final AtomicInteger generation = new AtomicInteger();

    public final Object factory;
    public final String name;
    public final boolean defaultValue;

    public BooleanFlag(Object factory, String name, boolean defaultValue) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Boolean get() {
        return defaultValue;
    }
}
