// Stand-in for the AndroidX core SupportMenu (outside code): only the constant the code reads.
package androidx.core.internal.view;

public interface SupportMenu {
    int CATEGORY_MASK = 0xffff0000;
}
