// Stand-in for the RecyclerView DiffUtil PostponedUpdate, obfuscated package (outside code).
package i3;

public class PendingSnake {
    public final int index;
    public int offset;
    public final boolean removal;

    public PendingSnake(int index, int offset, boolean removal) {
        this.index = index;
        this.offset = offset;
        this.removal = removal;
    }
}
