// Stand-in for the Media3 Transformer EditedMediaItem, obfuscated name (outside code).
package Y2;

/**
 * Fields stay public and mutable here; Media3's EditedMediaItem keeps them final.
 */
public class v_2 {
    public S1.I_2 a;
    public boolean b;
    public boolean c;
    public long d;
    public int e;
    public x_2 f;

    public v_2() {
    }

    public v_2(S1.I_2 mediaItem, boolean removeAudio, boolean removeVideo, long durationUs, int frameRate, x_2 effects) {
        this.a = mediaItem;
        this.b = removeAudio;
        this.c = removeVideo;
        this.d = durationUs;
        this.e = frameRate;
        this.f = effects;
    }
}
