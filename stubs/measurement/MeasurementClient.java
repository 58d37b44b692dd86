// Stand-in for the Play services measurement client, renamed (outside code).
package measurement;

public class MeasurementClient {
    public MeasurementRuntime runtime;

    public MeasurementClient(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public WorkerScheduler getScheduler() {
        return runtime.scheduler;
    }
}
