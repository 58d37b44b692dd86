// Stand-in for the Media3 audio sink error listener, renamed (outside code).
package app.ads;

public interface ErrorListener {
}
