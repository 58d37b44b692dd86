// Stand-in for the Media3 CryptoInfo, renamed (outside code): the platform crypto info.
package app.ads;

import android.media.MediaCodec;

public class CryptoData {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
