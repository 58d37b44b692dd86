// Stand-in for the AppCompat TwilightManager state, obfuscated name (outside code).
package k;

public class G_2 {
}
