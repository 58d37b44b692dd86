package app.config;

public abstract class FlagConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading the registry makes sure it is initialized.
        FlagRegistry registry = FlagRegistry.INSTANCE;
    }
}
