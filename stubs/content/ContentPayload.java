// Stand-in for AndroidX ContentInfoCompat under a renamed name (outside code): wraps the content
// it was built from.
package content;

public class ContentPayload {
    public final Object compat;

    public ContentPayload(Object compat) {
        this.compat = compat;
    }
}
