/*
 * Builds three boolean flags, all on by default, from one factory bound to the shared flag URI
 * when the class loads. Only the first is kept in FLAG, and the other two results are not stored
 * here.
 */
package app.config;

import android.net.Uri;

import app.dispatch.FlagFactory;

public final class ImpressionFlags implements ImpressionFlagSource {
    public static final BooleanFlag FLAG;
    
    static {
        Uri flagUri = FlagUriProvider.getUri();
        FlagFactory factory = new FlagFactory(flagUri, true, true);
        
        FLAG = factory.booleanFlag(
            "measurement.service.ad_impression.convert_value_to_double", 
            true
        );
        factory.booleanFlag(
            "measurement.service.separate_public_internal_event_blacklisting", 
            true
        );
        factory.booleanFlag(
            "measurement.service.ad_impression", 
            true
        );
    }
}
