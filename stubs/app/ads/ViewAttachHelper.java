// Stand-in for a Mobile Ads internal view-tree attach helper, renamed (outside code): holds the view weakly and adds the listener.
package app.ads;

import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class ViewAttachHelper {
    public final Object viewRef;
    public final LayoutListener listener;

    public ViewAttachHelper(Object view, LayoutListener listener) {
        this.viewRef = new WeakReference<>(view);
        this.listener = listener;
    }

    public void attach(ViewTreeObserver observer) {
        observer.addOnGlobalLayoutListener(listener);
    }
}
