// Stand-in for an obfuscated AppLovin listener type (outside code).
package t;

public interface m {
}
