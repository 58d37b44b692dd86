// Stand-in for a Play Billing internal holder under a renamed package (outside code).
package app.permits;

public class MediaPermitHolder {
    public Object delegate;
}
