// Stand-in for AndroidX Lifecycle (outside code).
package M1;

public abstract class p_2 {
}
