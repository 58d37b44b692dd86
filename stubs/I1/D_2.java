// Stand-in for AndroidX ActivityResultContracts.StartActivityForResult, obfuscated name (outside code).
package I1;

public final class D_2 extends contracts.PhaseTimer {
    public D_2(int kind) {
        super(kind);
    }
}
