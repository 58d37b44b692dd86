/*
 * Builds two boolean flags for propagating clears of default event parameters, one for client dev
 * and one for the service. Both default to true and are created in a static initializer from a
 * FlagFactory bound to the shared flag URI.
 */
package app.config;

import android.net.Uri;
import app.dispatch.FlagFactory;

public final class SetDefaultParamFlags implements SetDefaultParamFeature {

    public static final BooleanFlag clientDev;
    public static final BooleanFlag serviceFlag;

    static {
        Uri uri = FlagUriProvider.getUri();
        FlagFactory factory = new FlagFactory(uri, true, true);
        clientDev = factory.createBooleanFlag("measurement.set_default_event_parameters_propagate_clear.client.dev", true);
        serviceFlag = factory.createBooleanFlag("measurement.set_default_event_parameters_propagate_clear.service", true);
    }
}
