// Stand-in for the CameraX PreviewView (outside code): an empty view; the preview use case draws
// into it through its surface provider, which is the view itself here.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The surface provider the preview use case requests surfaces from. */
    public F.SurfaceProvider l;

    public Object getSurfaceProvider() {
        return this;
    }

    /** The preview's implementation mode. */
    public app.data.StreamState a = new app.data.StreamState();
    /** The implementation drawing the preview (surface view or texture view). */
    public app.data.SampleRepository b;
    /** The view the implementation draws into. */
    public android.view.View c = new android.view.View(getContext());
    /** The preview transformation. */
    public final Object d = new Object();
    /** The preview stream state. */
    public final Object f = new Object();
    /** The active stream state observer. */
    public final java.util.concurrent.atomic.AtomicReference<Object> g = new java.util.concurrent.atomic.AtomicReference<>();
    /** The screen-to-sensor transformation. */
    public final app.data.ViewportHolder h = new app.data.ViewportHolder();
    /** The camera info of the bound camera. */
    public Object i;

    /** shouldUseTextureView: the surface view is used here. */
    public static boolean b(app.view.SurfaceRequest request, app.data.StreamState mode) {
        return false;
    }
}
