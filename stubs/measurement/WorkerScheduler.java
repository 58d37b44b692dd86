// Stand-in for the Play services measurement worker, renamed (outside code): a single background thread.
package measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkerScheduler {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void checkOnWorker() {
    }

    public void post(Runnable task) {
        executor.execute(task);
    }
}
