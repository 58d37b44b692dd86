// Stand-in for the CameraX Camera2 camera implementation, obfuscated name (outside code): d is its
// scheduled executor.
package w;

import java.util.concurrent.ScheduledExecutorService;

public class r_2 {
    public ScheduledExecutorService d;
}
