// Stand-in for Play Billing PendingPurchasesParams under a renamed package (outside code).
package app.values;

public class ValueHolder extends holders.ValueHolder {
    public ValueHolder(int kind) {
        super(kind);
    }
}
