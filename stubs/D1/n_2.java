// Stand-in for a Firebase measurement value, obfuscated name (outside code).
package D1;

public class n_2 {
    /** As the emoji2 FontRequestEmojiCompatConfig loader (same obfuscated name): its context. */
    public android.content.Context a;
}
