// Stand-in for the Mobile Ads native ad handle the area screen releases, renamed (outside code).
package app.ads;

public class AdManager {
    public boolean released;

    public void release() {
        released = true;
    }
}
