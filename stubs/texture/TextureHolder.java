// Stand-in for the Media3 video-output holder under a renamed name (outside code): the current
// SurfaceTexture and Surface, and the players they are handed to.
package texture;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class TextureHolder {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public Object holders = new CopyOnWriteArrayList<Object>();
}
