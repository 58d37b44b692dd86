// Stand-in for a Volley response listener holder, obfuscated name (outside code).
package U6;

public class wp {
}
