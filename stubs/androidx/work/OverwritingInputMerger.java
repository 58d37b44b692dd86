// Stand-in for AndroidX WorkManager OverwritingInputMerger (outside code).
package androidx.work;

public final class OverwritingInputMerger {
}
