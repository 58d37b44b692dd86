// Stand-in for the CameraX PreviewView implementation mode under a renamed package (outside code).
package app.data;

public class StreamState {
}
