// Stand-in for the car app library's IOnDoneCallback (outside code): the host's answer channel.
package androidx.car.app;

public interface IOnDoneCallback {
    void onSuccess(Object response);

    void onFailure(Object failure);
}
