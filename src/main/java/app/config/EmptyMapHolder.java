/*
 * Creates one shared instance when the class loads and publishes it as EMPTY, while EMPTY_MAP
 * starts out null.
 */
package app.config;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapHolder {
    public static volatile EmptyMapHolder EMPTY_MAP;
    public static final EmptyMapHolder EMPTY;

    static {
        EmptyMapHolder holder = new EmptyMapHolder();
        Map emptyMap = Collections.EMPTY_MAP;
        EMPTY = holder;
    }
}
