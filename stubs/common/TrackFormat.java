// Stand-in for the Media3 Format under a renamed name (outside code).
package common;

public class TrackFormat {
    public String sampleMimeType;
}
