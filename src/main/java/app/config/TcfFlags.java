/*
 * Defines the consent-fix boolean flag, defaulting to true. It is created in a static initializer
 * from a FlagFactory bound to the shared flag URI, together with two more flags, client and
 * empty-pref fix, built through the same factory.
 */
package app.config;

import android.net.Uri;
import app.dispatch.FlagFactory;

public final class TcfFlags implements TcfFeature {

    public static final BooleanFlag consentFix;

    static {
        Uri uri = FlagUriProvider.getUri();
        FlagFactory factory = new FlagFactory(uri, true, true);
        consentFix = factory.createBooleanFlag("measurement.tcf.consent_fix", true);
        factory.createBooleanFlag("measurement.tcf.client", true);
        factory.createBooleanFlag("measurement.tcf.empty_pref_fix", true);
    }
}
