// Stand-in for an obfuscated library node type with a CAS-updated field (outside code).
package app.ipc.protocol;

public class E1_2 {
    public volatile Object a;
}
