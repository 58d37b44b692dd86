// Stand-in for the Media3 Timeline.Period, obfuscated name (outside code).
package S1;

public class b0_2 {
}
