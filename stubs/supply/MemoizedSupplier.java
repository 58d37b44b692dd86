// Stand-in for the Guava Suppliers.ofInstance supplier under another renamed name (outside code).
package supply;

public class MemoizedSupplier extends app.util.MemoizedSupplier implements Supplier {
    public MemoizedSupplier(Object instance) {
        super(instance);
    }
}
