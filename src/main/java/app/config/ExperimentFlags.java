/*
 * Declares one boolean flag, on by default, created when the class loads through a factory bound
 * to the shared flag URI.
 */
package app.config;

import android.net.Uri;

import app.dispatch.FlagFactory;

public final class ExperimentFlags implements ExperimentFlagSource {
   public static final BooleanFlag FLAG;

   static {
      Uri flagUri = FlagUriProvider.getUri();
      FLAG = (new FlagFactory(flagUri, true, true)).booleanFlag("measurement.experiment.enable_phenotype_experiment_reporting", true);
   }
}
