// Stand-in for Google Places client settings, obfuscated name (outside code).
package A6;

public class i_2 {
    public i_2() {
    }
}
