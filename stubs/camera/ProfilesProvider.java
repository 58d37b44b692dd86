// Stand-in for the CameraX EncoderProfilesProvider, renamed (outside code).
package camera;

public interface ProfilesProvider {
    boolean hasTrack(int quality);

    ProfileSet getTrackGroup(int quality);
}
