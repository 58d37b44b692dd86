// Stand-in for AndroidX EdgeToEdge under a renamed package (outside code).
package theme;

public class ThemeInitializer extends app.theme.ThemeInitializer {
    /** The default-argument mask the decompiled call reads before apply. */
    public static int themeId = 0;
}
