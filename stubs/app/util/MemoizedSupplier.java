// Stand-in for the Guava Suppliers.ofInstance supplier, renamed (outside code): it always gives
// the instance it was made with (value is the same object under its other name).
package app.util;

public class MemoizedSupplier implements Supplier {
    public final Object instance;
    public final Object value;

    public MemoizedSupplier(Object instance) {
        this.instance = instance;
        this.value = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
