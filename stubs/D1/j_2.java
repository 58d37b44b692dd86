// Stand-in for the emoji2 EmojiCompat.MetadataRepoLoader, obfuscated name (outside code).
package D1;

public interface j_2 {
    /** load */
    void a(P9.l loaderCallback);
}
