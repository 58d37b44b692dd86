// Stand-in for the Guava Joiner, obfuscated name (outside code).
package k8;

public class i_2 {
    public final String a;

    public i_2(String separator) {
        this.a = separator;
    }

    /** join */
    public String c(Iterable<?> parts) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object part : parts) {
            if (!first) {
                sb.append(a);
            }
            sb.append(part);
            first = false;
        }
        return sb.toString();
    }
}
