// Stand-in for a library session holder under an obfuscated name (outside code): whether its
// session expired.
package app.playback;

public class SessionHolder {
    public boolean expired;
}
