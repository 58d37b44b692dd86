// Stand-in for the Media3 MediaCodecAudioRenderer under a renamed name (outside code): its event
// dispatcher.
package audio;

public class AudioRenderer {
    public app.ads.RouteProvider eventDispatcher;
}
