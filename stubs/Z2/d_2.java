// Stand-in for an obfuscated Media3 UI callback run once its surface has joined a sync group
// (outside code).
package Z2;

public interface d_2 extends Runnable {
}
