// Stand-in for a UMP internal provider interface, obfuscated name (outside code).
package a7;

public interface L_2 {
    Object zza();
}
