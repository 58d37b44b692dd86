// Stand-in for the Firebase measurement config, obfuscated name (outside code): P/M read a flag,
// U whether the session tracker is off; d is the app id, e the config source.
package o7;

public class g_2 {
    public Object d;
    public g0_2 e;

    public boolean U() {
        return false;
    }

    public boolean P(String appId, F_2 flag) {
        return Boolean.TRUE.equals(flag.a(appId));
    }

    public long M(String appId, F_2 flag) {
        return ((Number) flag.a(appId)).longValue();
    }
}
