// Stand-in for the Google Maps IBitmapDescriptorFactoryDelegate, obfuscated name (outside code).
package e7;

public interface m extends android.os.IInterface {
}
