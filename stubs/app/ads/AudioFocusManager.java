// Stand-in for the Media3 AudioFocusManager under a renamed package (outside code): it keeps the
// focus state and the player listener; release drops the focus.
package app.ads;

public class AudioFocusManager {
    public Object listener;
    public int state;
    public boolean released;

    public AudioFocusManager(Object listener) {
        this.listener = listener;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void release() {
        released = true;
        state = 0;
    }
}
