// Stand-in for the Media3 TransformationRequest, obfuscated name (outside code).
package Y2;

public class Y_2 {
    public final int a;
    public final String b;
    public final int c;
    public final String d;

    public Y_2(int outputHeight, String audioMimeType, int hdrMode, String videoMimeType) {
        this.a = outputHeight;
        this.b = audioMimeType;
        this.c = hdrMode;
        this.d = videoMimeType;
    }
}
