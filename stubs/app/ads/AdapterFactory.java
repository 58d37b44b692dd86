// Stand-in for the Media3 MediaCodecAdapter.Factory, renamed (outside code).
package app.ads;

import java.io.IOException;

public interface AdapterFactory {
    AsyncCodecAdapter createCodec(CodecConfig config) throws IOException;
}
