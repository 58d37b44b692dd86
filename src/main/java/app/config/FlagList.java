/*
 * List with random access that can produce a mutable copy of itself at a requested capacity, as
 * SgtmConfig.setItem does before writing.
 */
package app.config;

import java.util.List;
import java.util.RandomAccess;

public interface FlagList extends List, RandomAccess {

    FlagList mutableCopyWith(int capacity);
}
