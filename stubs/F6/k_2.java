// Stand-in for Play services GoogleApi.Settings, obfuscated name (outside code): c is the default.
package F6;

public class k_2 {
    public static final k_2 c = new k_2();
}
