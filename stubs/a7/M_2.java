// Stand-in for a UMP internal provider interface, obfuscated name (outside code).
package a7;

public interface M_2 {
    Object zza();
}
