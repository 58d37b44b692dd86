// Stand-in for an obfuscated outside class passed around as an opaque value (the CameraX encoder
// factory; a datatransport profile).
package B5;

public class a_2 {
}
