/*
 * Each call builds a fresh internal.platform function object, made with 4, with a single
 * getVersion entry, made with 3, in its function map.
 */
package app.config;

import java.util.concurrent.Callable;

public final class PlatformFunctionsCallable implements Callable {
    public static final PlatformFunctionsCallable INSTANCE = new PlatformFunctionsCallable();

    @Override
    public final Object call() {
        PlatformFunction platform = new PlatformFunction("internal.platform", 4);
        platform.functions.put("getVersion", new PlatformFunction("getVersion", 3));
        return platform;
    }
}
