// Stand-in for Play Billing PendingPurchasesParams under a renamed package (outside code).
package values;

public class ValueHolder extends holders.ValueHolder {
    public ValueHolder(int kind) {
        super(kind);
    }
}
