package app.activityresult;

/**
 * The result holder created by the screens; see app.common.Holder.
 */
public class Holder extends app.common.Holder {
    public Holder(Object owner, int kind) {
        super(owner, kind);
    }
}
