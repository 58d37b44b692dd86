// Stand-in for the CameraX sequential executor under another renamed package (outside code); the
// serial executor stand-in is executor.SerialExecutor.
package executors;

import java.util.concurrent.Executor;

public class SerialExecutor extends executor.SerialExecutor {
    public SerialExecutor(Executor executor) {
        super(executor);
    }
}
