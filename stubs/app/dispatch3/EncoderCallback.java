// Stand-in for the CameraX EncoderCallback under a renamed name (outside code).
package app.dispatch3;

import wrappers.OutputConfigWrapper;

public interface EncoderCallback {
    void onOutputConfigUpdate(OutputConfigWrapper outputConfig);

    void onEncodedData(EncodedData data);
}
