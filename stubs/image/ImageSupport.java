// Stand-in for the Media3 ImageDecoder.Factory capability check under a renamed name (outside
// code).
package image;

public interface ImageSupport {
    int supportsFormat(common.TrackFormat format);
}
