// Stand-in for the Media3 GlObjectsProvider, renamed (outside code).
package gl;

import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import graphics.GlException;

public interface GlResourceProvider {
    EGLContext createContext(EGLDisplay display, int version, int[] attributes) throws GlException;

    EGLSurface createWindowSurface(EGLDisplay display, Object surface, int colorTransfer, boolean isEncoderInputSurface) throws GlException;

    EGLSurface createEglSurface(EGLDisplay display, EGLContext context) throws GlException;

    FramebufferTexture createTextureFramebuffer(int texId, int width, int height) throws GlException;

    void releaseContexts(EGLDisplay display) throws GlException;
}
