// Stand-in for Play services SignInOptions, renamed (outside code).
package app.signin;

public final class SignInSettings {
    public static final SignInSettings defaults = new SignInSettings();
}
