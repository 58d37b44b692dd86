// Stand-in for a Firebase measurement config flag, obfuscated name (outside code): a(key) gives
// its value, the default here.
package o7;

public class F_2 {
    public final String name;
    public final Object defaultValue;

    public F_2(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object a(String key) {
        return defaultValue;
    }
}
