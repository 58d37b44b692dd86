// Stand-in for the CameraX EncodedData under a renamed name (outside code).
package app.dispatch3;

public class EncodedData {
}
