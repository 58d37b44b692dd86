// Stand-in for the Gson ObjectConstructor, obfuscated name (outside code).
package g3;

public interface b_2 {
    Object t();
}
