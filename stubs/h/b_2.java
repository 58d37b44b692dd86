// Stand-in for AndroidX ActivityResultCallback, obfuscated name (outside code): l(result).
package h;

public interface b_2 {
    void l(Object result);
}
