// Stand-in for the CameraX video Quality under a renamed name (outside code).
package common;

public final class VideoQuality {
    public static final VideoQuality SD = new VideoQuality("SD");
    public static final VideoQuality HD = new VideoQuality("HD");
    public static final VideoQuality FHD = new VideoQuality("FHD");
    /** The quality the recorder asks for unless told otherwise. */
    public static final VideoQuality defaultQuality = FHD;

    public final String name;

    public VideoQuality(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
