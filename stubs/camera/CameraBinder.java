// Stand-in for the CameraX ProcessCameraProvider (outside code): one provider per process, handed
// out through a completed future; it keeps the use cases bound to it. The code's other names for
// it (app.camera.CameraProviderHandle, app.callback.AdHandle, cameraprovider.CameraProviderHandle)
// extend it in a chain; the last is the one created.
package camera;

import android.content.Context;

import java.util.ArrayList;

public class CameraBinder {
    private static cameraprovider.CameraProviderHandle instance;

    public final ArrayList<Object> boundUseCases = new ArrayList<>();
    public Object lifecycleOwner;
    public CameraXProvider cameraX;
    public Context appContext;

    protected static synchronized cameraprovider.CameraProviderHandle provider() {
        if (instance == null) instance = new cameraprovider.CameraProviderHandle();
        return instance;
    }

    protected static app.concurrent.ProviderFuture lookup(Context context) {
        app.concurrent.ProviderFuture future = new app.concurrent.ProviderFuture();
        future.set(provider());
        return future;
    }

    public static future.ProviderFuture getInstance(Context context) {
        return lookup(context);
    }

    /** bindToLifecycle with a use-case group: keeps the group's use cases bound to the owner. */
    public void bind(Object owner, Object selector, viewport.ViewPortConfig group) {
        lifecycleOwner = owner;
        boundUseCases.addAll(group.useCases);
    }

    /** bindToLifecycle with single use cases: keeps them bound to the owner. */
    public void bindToLifecycle(Object owner, Object selector, Object... useCases) {
        lifecycleOwner = owner;
        java.util.Collections.addAll(boundUseCases, useCases);
    }

    /** bindToLifecycle with a use-case group under the name the DigiSpeed bind calls. */
    public void bindUseCaseGroup(Object owner, Object selector, app.recording.UseCaseGroupBuilder group) {
        lifecycleOwner = owner;
        boundUseCases.addAll(group.useCases);
    }

    public void unbindAll() {
        boundUseCases.clear();
        lifecycleOwner = null;
    }

    /** unbindAll under the name the recording screens release the camera by. */
    public void release() {
        unbindAll();
    }

    /** unbindAll under the obfuscated name some callers use. */
    public void h() {
        unbindAll();
    }
}
