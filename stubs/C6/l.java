// Stand-in for a Play services task-completing callback binder, obfuscated name (outside code).
package C6;

public class l extends android.os.Binder {
    public final com.google.android.gms.tasks.TaskCompletionSource<?> a;

    public l(com.google.android.gms.tasks.TaskCompletionSource<?> source) {
        this.a = source;
    }
}
