// Stand-in for a Guava value with a bound under a renamed package (outside code).
package app.collect;

public interface Bounded {
    Object bound();
}
