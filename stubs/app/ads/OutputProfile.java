// Stand-in for the Media3 audio output configuration, renamed (outside code).
package app.ads;

public class OutputProfile {
}
