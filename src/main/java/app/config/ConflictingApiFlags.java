/*
 * Builds one boolean flag, off by default, when the class loads, using a factory bound to the
 * shared flag URI.
 */
package app.config;

import android.net.Uri;

import app.dispatch.FlagFactory;

public final class ConflictingApiFlags implements ConflictingFlagSource {
    public static final BooleanFlag FLAG;
    
    static {
        Uri flagUri = FlagUriProvider.getUri();
        FlagFactory factory = new FlagFactory(flagUri, true, true);
        FLAG = factory.booleanFlag(
            "measurement.remove_conflicting_first_party_apis.dev", 
            false
        );
    }
}
