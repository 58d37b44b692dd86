// Stand-in for AndroidX ActivityResultCallback under a renamed package (outside code).
package app.activityresult;

public interface ActivityResultListener {
    void onBillingResult(Object result);
}
