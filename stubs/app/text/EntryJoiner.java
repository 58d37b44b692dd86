// Stand-in for Guava Joiner.MapJoiner, renamed (outside code).
package app.text;

public class EntryJoiner {
    public final String separator;

    public EntryJoiner(String separator) {
        this.separator = separator;
    }

    public static CharSequence toText(Object part) {
        return part instanceof CharSequence ? (CharSequence) part : String.valueOf(part);
    }
}
