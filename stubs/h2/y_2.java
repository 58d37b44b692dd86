// Stand-in for the Media3 MediaPeriodId, obfuscated name (outside code).
package h2;

public class y_2 {
}
