// Stand-in for the CameraX scheduled executor, obfuscated name (outside code).
package I;

public interface f_2 extends java.util.concurrent.Executor {
}
