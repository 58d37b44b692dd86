// Stand-in for the emoji2 EmojiCompat.Config, obfuscated name (outside code): b is its metadata
// loader.
package D1;

public class g_2 {
    public j_2 b;
}
