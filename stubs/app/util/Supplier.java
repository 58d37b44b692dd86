// Stand-in for the Guava Supplier, renamed (outside code).
package app.util;

public interface Supplier {
    Object get();
}
