// Stand-in for the Media3 GlTextureInfo, renamed (outside code).
package gl;

public class FramebufferTexture {
    public final int texId;
    public final int fboId;
    public final int width;
    public final int height;

    public FramebufferTexture(int texId, int fboId, int width, int height) {
        this.texId = texId;
        this.fboId = fboId;
        this.width = width;
        this.height = height;
    }
}
