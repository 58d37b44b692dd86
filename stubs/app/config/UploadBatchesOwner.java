// Stand-in for the Measurement upload-batches owner, renamed (outside code).
package app.config;

public class UploadBatchesOwner {
}
