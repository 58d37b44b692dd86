/*
 * Value object pairing an Android Context with an optional supplier of overrides, with equals,
 * hashCode and toString defined over both fields. context must be non-null, since all three
 * methods dereference it. hermeticOverrides may be null.
 */
package app.config;

import android.content.Context;

import memo.Supplier;

public final class FlagsContext {
    public final Context context;
    public final Supplier hermeticOverrides;

    public FlagsContext(Context context, Supplier hermeticOverrides) {
        this.context = context;
        this.hermeticOverrides = hermeticOverrides;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FlagsContext) {
            FlagsContext other = (FlagsContext) obj;
            if (this.context.equals(other.context)) {
                Supplier supplier = this.hermeticOverrides;
                Supplier supplier2 = other.hermeticOverrides;
                // A null supplier matches only another null supplier; otherwise the supplier's own
                // equals decides.
                if (supplier == null ? supplier2 == null : supplier.equals(supplier2)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.context.hashCode();
        Supplier supplier = this.hermeticOverrides;
        // Mixes both hashes with 1000003 in int arithmetic, which wraps: a context hash of 0 with
        // a null supplier gives 1000003 * 1000003, wrapped to -721379959.
        return ((hashCode ^ 1000003) * 1000003) ^ (supplier == null ? 0 : supplier.hashCode());
    }

    @Override
    public final String toString() {
        String obj = this.context.toString();
        Supplier supplier = this.hermeticOverrides;
        // The computed capacity is only a starting size; the builder grows if the text turns out
        // longer.
        StringBuilder builder = new StringBuilder(String.valueOf(obj).length() + 45 + String.valueOf(supplier).length());
        builder.append("FlagsContext{context=");
        builder.append(obj);
        // The supplier is printed under the label hermeticFileOverrides, and String.valueOf prints
        // a null one as null.
        builder.append(", hermeticFileOverrides=");
        builder.append(String.valueOf(supplier));
        builder.append("}");
        return builder.toString();
    }
}
