/*
 * Holds three offload flags, copied from a capabilities object or left false, and builds attribute
 * objects from them. Both create methods enforce one rule: a secondary flag may be true only when
 * primaryOffload is also true, otherwise they throw IllegalStateException.
 */
package app.dispatch;

import F.Q_2;

import U6.xB;

import java.util.ArrayList;

import m6.N0_2;

public final class OffloadAttributes {
    /**
     * The fields are public and mutable, so the rule is checked only when a create method is
     * called.
     */
    public boolean primaryOffload;
    public boolean secondaryOffloadFirst;
    public boolean secondaryOffloadSecond;

    public OffloadAttributes(N0_2 offloadCapabilities) {
        this.primaryOffload = offloadCapabilities.a;
        this.secondaryOffloadFirst = offloadCapabilities.b;
        this.secondaryOffloadSecond = offloadCapabilities.c;
    }

    /**
     * All flags start false, which satisfies the rule.
     */
    public OffloadAttributes() {
    }

    public c2.f_2 createAttributes() {
        // For example, primary false with both secondary flags false passes, while primary false
        // with either secondary flag true throws.
        if (this.primaryOffload || !this.secondaryOffloadFirst && !this.secondaryOffloadSecond) {
            return new c2.f_2(this);
        } else {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
    }

    public boolean isSecondaryOffloadSupported() {
        // True only when primaryOffload and at least one secondary flag are set.
        return !this.secondaryOffloadSecond && !this.secondaryOffloadFirst ? false : this.primaryOffload;
    }

    public void closeDeferrableSurfaces(ArrayList<Q_2> deferrableSurfaces) {
        // Does nothing when every flag is false or the list is null. Otherwise it closes each
        // surface and logs once, even for an empty list.
        if (this.primaryOffload || this.secondaryOffloadFirst || this.secondaryOffloadSecond) {
            if (deferrableSurfaces != null) {
                for(Q_2 surfaceCloseable : deferrableSurfaces) {
                    surfaceCloseable.a();
                }

                O6.a_2.h("ForceCloseDeferrableSurface", "deferrableSurface closed");
            }
        }

    }

    public xB createSurfaceAttributes() {
        if (this.primaryOffload || !this.secondaryOffloadFirst && !this.secondaryOffloadSecond) {
            return new xB(this);
        } else {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
    }
}
