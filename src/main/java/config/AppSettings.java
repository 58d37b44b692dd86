package config;

/**
 * Process-wide switches of the HUD speed screen: hudMode shows the horizontal HUD (G-bars, no map
 * card) instead of the map layout, and hudNavigation lets that HUD follow the route steps itself.
 */
public final class AppSettings {
    public static boolean hudMode;
    public static boolean hudNavigation;

    private AppSettings() {
    }
}
