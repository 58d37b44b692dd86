// Stand-in for the car app library's BundlerException, obfuscated name (outside code).
package x0;

public class f_2 extends Exception {
}
