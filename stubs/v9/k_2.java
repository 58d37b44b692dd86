// Stand-in for the Kotlin StringsKt, obfuscated name (outside code).
package v9;

public final class k_2 {
    /** contains */
    public static boolean v(CharSequence text, CharSequence part) {
        return text.toString().contains(part);
    }
}
