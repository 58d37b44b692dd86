// Stand-in for a Guava wrapper under a renamed package (outside code).
package app.collect;

public interface Wrapper {
    Object unwrap();
}
