// Stand-in for the AndroidX SimpleSQLiteQuery, obfuscated name (outside code).
package A;

public final class c_2 {
    public final String sql;
    public final boolean unused;

    /** As Play Billing AcknowledgePurchaseParams (same obfuscated name): a = purchase token. */
    public String a;

    public c_2() {
        this(null, false);
    }

    public c_2(String sql, boolean unused) {
        this.sql = sql;
        this.unused = unused;
    }
}
