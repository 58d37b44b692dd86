// Stand-in for the Google Places client implementation, obfuscated name (outside code).
package X6;

public class c_2 extends H6.f_2 {
}
