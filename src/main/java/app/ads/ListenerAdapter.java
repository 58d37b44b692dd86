/*
 * Receives value events and schedules a HashCodeTask on the owning registry's executor only when
 * the event map carries a non-empty hashCode equal to the registry's currentHashCode. The two
 * kinds differ only in the task code: kind 0 passes 16, and every other kind passes 17. Events
 * with a null map, a missing or empty hashCode, or a hashCode that no longer matches are ignored.
 */
package app.ads;

import android.text.TextUtils;

import java.util.Map;

public final class ListenerAdapter implements ValueListener {
    public final int kind;
    public final ListenerRegistry owner;

    public ListenerAdapter(ListenerRegistry listenerRegistry, int kind) {
        this.kind = kind;
        this.owner = listenerRegistry;
    }

    @Override
    public final void onEvent(Object obj, Map map) {
        switch (this.kind) {
            case 0:
                if (map != null) {
                    String hashCode = (String) map.get("hashCode");
                    // TextUtils.isEmpty also returns true for null, so a missing key is dropped
                    // before equals is reached.
                    if (!TextUtils.isEmpty(hashCode)) {
                        ListenerRegistry listenerRegistry = this.owner;
                        if (hashCode.equals(listenerRegistry.currentHashCode)) {
                            listenerRegistry.executor.execute(new HashCodeTask(this, 16));
                        }
                    }
                }
                return;
            default:
                if (map != null) {
                    String hashCode = (String) map.get("hashCode");
                    if (!TextUtils.isEmpty(hashCode)) {
                        ListenerRegistry listenerRegistry = this.owner;
                        if (hashCode.equals(listenerRegistry.currentHashCode)) {
                            listenerRegistry.executor.execute(new HashCodeTask(this, 17));
                        }
                    }
                }
                return;
        }
    }
}
