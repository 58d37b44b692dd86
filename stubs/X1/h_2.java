// Stand-in for the Media3 DataReader, obfuscated name (outside code).
package X1;

public interface h_2 {
}
