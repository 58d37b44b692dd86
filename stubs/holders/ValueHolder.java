// Stand-in for Play Billing PendingPurchasesParams under a renamed package (outside code); kind is
// the builder option the code passes (5).
package holders;

public class ValueHolder {
    public final int kind;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
