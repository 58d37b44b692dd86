/*
 * Builds boolean flags in a static block through a FlagFactory over the base URI from
 * FlagUriProvider, so each flag exists as soon as FlagDefinitions is initialised.
 */
package app.config;

import android.net.Uri;

import app.dispatch.FlagFactory;

public final class FlagDefinitions implements FlagsHolder {
    public static final BooleanFlag FIX_PARAMS_LOGCAT_SPAM;

    static {
        Uri flagUri = FlagUriProvider.baseUri();
        final FlagFactory flagFactory = new FlagFactory(flagUri, true, true);
        // Created with the key measurement.fix_params_logcat_spam and true as the second argument.
        FIX_PARAMS_LOGCAT_SPAM = flagFactory.booleanFlag("measurement.fix_params_logcat_spam", true);
    }
}
