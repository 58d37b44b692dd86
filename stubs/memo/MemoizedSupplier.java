// Stand-in for the Guava Suppliers.ofInstance supplier under another renamed name (outside code).
package memo;

public class MemoizedSupplier extends app.util.MemoizedSupplier implements Supplier {
    public MemoizedSupplier(Object instance) {
        super(instance);
    }
}
