// Stand-in for the Media3 SeekMap, renamed (outside code).
package app.ads;

public interface PhaseTimer {
}
