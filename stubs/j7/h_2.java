// Stand-in for the Google Maps OnMapReadyCallback, obfuscated name (outside code).
package j7;

public interface h_2 {
    void a(f4.f_2 map);
}
