// Stand-in for the Media3 Extractor, obfuscated name (outside code): a releases it.
package o2;

public interface k_2 {
    void a();
}
