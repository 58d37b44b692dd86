// Stand-in for the Media3 Transformer ListenerSet.IterationFinishedEvent, obfuscated name (outside
// code).
package Y2;

public class A_2 {
}
