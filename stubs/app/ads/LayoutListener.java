// Stand-in for a Mobile Ads internal global-layout listener, renamed (outside code).
package app.ads;

import android.view.ViewTreeObserver;

public interface LayoutListener extends ViewTreeObserver.OnGlobalLayoutListener {
}
