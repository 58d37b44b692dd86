/*
 * Declares a source that reads a long from AppSettings, exposes a PhaseTimer and accepts a last
 * time.
 */
package app.ads;

import java.io.IOException;

public interface SignalSource {

    long read(AppSettings settings) throws IOException;

    PhaseTimer getState();

    void setLastTime(long l);
}
