// Stand-in for the Guava Supplier under another renamed name (outside code).
package supply;

public interface Supplier extends app.util.Supplier {
}
