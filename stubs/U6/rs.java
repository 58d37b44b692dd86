// Stand-in for the Guava ImmutableCollection.Builder, obfuscated name (outside code).
package U6;

public class rs {
    public final java.util.ArrayList<Object> a = new java.util.ArrayList<>();

    /** add(count, elements) */
    public void c(int count, Object[] elements) {
        for (int i = 0; i < count; i++) a.add(elements[i]);
    }

    /** addAll */
    public void d(java.util.Collection<?> elements) {
        a.addAll(elements);
    }
}
