// Stand-in for the CameraX video EncoderFactory under a renamed package (outside code).
package app.tasks2;

public class CameraSelectorOption {
}
