// Stand-in for the UMP consent information state under a renamed package (outside code).
package app.firebase;

public class ConsentState {
    public final Object lock = new Object();
    public boolean isUpdating;
}
