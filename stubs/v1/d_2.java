// Stand-in for the AndroidX customview ViewDragHelper, obfuscated name (outside code): n sets the
// drag state.
package v1;

public class d_2 {
    public int dragState;

    public void n(int state) {
        dragState = state;
    }
}
