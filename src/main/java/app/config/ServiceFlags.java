/*
 * Defines one boolean flag that is read through the flag content URI and defaults to true; it is
 * created once, when the class loads.
 */
package app.config;

import android.net.Uri;

import app.dispatch.FlagFactory;

public final class ServiceFlags implements FlagSource {
  public static final BooleanFlag SERVICE_FIX_BUNDLING_FLAG;

  static {
    Uri uri = FlagUriProvider.contentUri();
    FlagFactory factory = new FlagFactory(uri, true, true);
    SERVICE_FIX_BUNDLING_FLAG = factory.booleanFlag("measurement.service.fix_stop_bundling_bug", true);
  }
}
