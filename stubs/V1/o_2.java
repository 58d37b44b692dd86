// Stand-in for the Media3 Transformer progress holder, obfuscated name (outside code): a is its
// state, c the builder of the processed inputs; i() resets it.
package V1;

public class o_2 {
    public int a;
    public Object c = new l8.T_2(4, 0);

    /** reset */
    public void i() {
        c = new l8.T_2(4, 0);
        a = 0;
    }
}
