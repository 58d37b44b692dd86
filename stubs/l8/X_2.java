// Stand-in for Guava ImmutableList, obfuscated name (outside code): b is the shared empty
// iterator.
package l8;

public abstract class X_2 extends java.util.AbstractList<Object> {
    public static final K_2 b = new K_2();

    /** builderWithExpectedSize */
    public static T_2 n(int expectedSize) {
        return new T_2(expectedSize, 1);
    }

    /** copyOf(array) */
    public static I0_2 p(Object[] items) {
        return new I0_2(items);
    }

    /** copyOf(collection) */
    public static I0_2 o(java.util.Collection<?> items) {
        return new I0_2(items);
    }
}
