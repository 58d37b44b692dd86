// Stand-in for AndroidX ActivityCompat.RequestPermissionsRequestCodeValidator, obfuscated name (outside code).
package R0;

public interface a_2 {
    void validateRequestPermissionsRequestCode(int requestCode);
}
