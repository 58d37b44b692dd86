// Stand-in for a Firebase measurement component holder, obfuscated name (outside code): d is its
// upload controller.
package a4;

public class o_2 {
    public Object d;

    public o_2(Object controller) {
        this.d = controller;
    }
}
