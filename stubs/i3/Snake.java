// Stand-in for the RecyclerView DiffUtil diagonal, obfuscated package (outside code): length
// matching items from old position x and new position y.
package i3;

public class Snake {
    public final int x;
    public final int y;
    public final int length;

    public Snake(int x, int y, int length) {
        this.x = x;
        this.y = y;
        this.length = length;
    }
}
