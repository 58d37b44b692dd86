// Stand-in for the Media3 GlUtil, renamed (outside code): thin calls on the platform EGL/GLES API.
package graphics;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

public final class GlHelper {
    public static final int[] DEFAULT_SURFACE_ATTRIBUTES = {EGL14.EGL_NONE};
    /**
     * These PQ and HLG surface lists are only EGL_NONE, so no BT.2020 colour space is asked for.
     * Media3 sets EGL_GL_COLORSPACE_KHR to the PQ or HLG value.
     */
    public static final int[] PQ_SURFACE_ATTRIBUTES = {EGL14.EGL_NONE};
    public static final int[] HLG_SURFACE_ATTRIBUTES = {EGL14.EGL_NONE};
    public static final int[] SDR_CONFIG_ATTRIBUTES = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_NONE};
    public static final int[] HDR_CONFIG_ATTRIBUTES = {EGL14.EGL_RED_SIZE, 10, EGL14.EGL_GREEN_SIZE, 10, EGL14.EGL_BLUE_SIZE, 10, EGL14.EGL_NONE};

    private GlHelper() {
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /**
     * Only the first GL error is read, and it is thrown unchecked. Media3's GlUtil throws its
     * checked GlException.
     */
    public static void checkGlError() {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new IllegalStateException("glError: " + error);
        }
    }

    public static void checkEglError(String message) throws GlException {
        int error = EGL14.eglGetError();
        if (error != EGL14.EGL_SUCCESS) {
            throw new GlException(message + ": " + error);
        }
    }

    public static boolean isExtensionSupported(String extension) {
        String extensions = EGL14.eglQueryString(EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY), EGL14.EGL_EXTENSIONS);
        return extensions != null && extensions.contains(extension);
    }

    public static EGLConfig chooseConfig(EGLDisplay display, int[] attributes) throws GlException {
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] <= 0) {
            throw new GlException("eglChooseConfig failed");
        }
        return configs[0];
    }

    public static EGLContext createContext(EGLContext shared, EGLDisplay display, int version, int[] configAttributes) throws GlException {
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, version, EGL14.EGL_NONE};
        EGLContext context = EGL14.eglCreateContext(display, chooseConfig(display, configAttributes), shared, contextAttributes, 0);
        checkEglError("eglCreateContext failed");
        return context;
    }

    public static void destroyContext(EGLDisplay display, EGLContext context) throws GlException {
        EGL14.eglDestroyContext(display, context);
        checkEglError("eglDestroyContext failed");
    }

    /**
     * A 1x1 pbuffer is always made here, even where surfaceless contexts are supported. Media3
     * uses EGL_NO_SURFACE in that case.
     */
    public static EGLSurface createFocusedPlaceholderSurface(EGLDisplay display, EGLContext context) throws GlException {
        int[] attributes = {EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE};
        EGLSurface surface = EGL14.eglCreatePbufferSurface(display, chooseConfig(display, SDR_CONFIG_ATTRIBUTES), attributes, 0);
        checkEglError("eglCreatePbufferSurface failed");
        EGL14.eglMakeCurrent(display, surface, surface, context);
        return surface;
    }
}
