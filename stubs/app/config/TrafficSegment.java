// Stand-in for the Measurement IDynamiteUploadBatchesCallback interface, renamed (outside code).
package app.config;

public interface TrafficSegment {
    void onUploadComplete();
}
