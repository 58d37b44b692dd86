package app.common;

/**
 * The same result holder as holder.Holder; owner is its return address.
 */
public class Holder extends holder.Holder {
    public final Object owner;

    public Holder(Object owner, int kind) {
        super(owner, kind);
        this.owner = owner;
    }
}
