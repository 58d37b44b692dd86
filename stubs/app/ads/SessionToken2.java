// Stand-in for the Media3 analytics event time token, renamed (outside code).
package app.ads;

public class SessionToken2 {
}
