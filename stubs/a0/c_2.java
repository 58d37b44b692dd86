// Stand-in for the CameraX video EncoderConfig, obfuscated name (outside code).
package a0;

public class c_2 {
}
