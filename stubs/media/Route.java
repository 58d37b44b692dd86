// Stand-in for the Media3 MediaPeriodId under a renamed name (outside code).
package media;

public class Route {
}
