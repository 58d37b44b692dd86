// Stand-in for a CameraX executor, obfuscated package (outside code).
package I;

public interface Executor extends java.util.concurrent.Executor {
}
