/*
 * Exposes one shared ExtensionSchema, and loading the class also initializes FlagRegistry.
 */
package app.config;

public abstract class Constants2 {
   public static final ExtensionSchema INSTANCE = new ExtensionSchema(1);

   static {
      FlagRegistry registry = FlagRegistry.INSTANCE;
   }
}
