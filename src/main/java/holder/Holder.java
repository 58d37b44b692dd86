package holder;

/**
 * Carries the object a posted result belongs to (its return address) and the kind of result.
 */
public class Holder {
    public final Object returnAddress;
    public final int kind;

    public Holder(Object returnAddress, int kind) {
        this.returnAddress = returnAddress;
        this.kind = kind;
    }
}
