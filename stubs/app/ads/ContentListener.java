// Stand-in for a Mobile Ads native content listener, renamed (outside code).
package app.ads;

public interface ContentListener {
}
