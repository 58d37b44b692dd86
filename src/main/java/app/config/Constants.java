package app.config;

public abstract class Constants {
    public static final int VERSION_CODE;

    static {
        VERSION_CODE = 0;
        // Makes sure the registry is initialized together with this class.
        FlagRegistry registry = FlagRegistry.INSTANCE;
    }
}
