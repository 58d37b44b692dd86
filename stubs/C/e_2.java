// Stand-in for an obfuscated Media3 listener event selected by kind (outside code): kind 13 tells a
// Transformer listener that the export failed.
package C;

public class e_2 implements U6.mn.Event {
    public final int kind;
    public final Object a;
    public final Object b;

    public e_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.a = target;
        this.b = argument;
    }

    @Override
    public void invoke(Object listener) {
        if (kind == 13 && listener instanceof Y2.Z_2.Listener && a instanceof Y2.Z_2) {
            Y2.Z_2 transformer = (Y2.Z_2) a;
            ((Y2.Z_2.Listener) listener).onError(transformer.editedItem, transformer.outputPath, (Exception) b);
        }
    }
}
