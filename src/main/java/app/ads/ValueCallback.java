/*
 * Single-method callback that receives one result value of any type.
 */
package app.ads;

public interface ValueCallback {
    void onResult(Object obj);
}
