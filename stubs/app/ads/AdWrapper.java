// Stand-in for a library wrapper that carries the object a posted call acts on (outside code).
package app.ads;

public class AdWrapper {
    public final Object target;

    public AdWrapper(Object target) {
        this.target = target;
    }
}
