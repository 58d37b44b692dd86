// Stand-in for a Media3 renderer holder under a renamed package (outside code).
package renderers;

public class RendererHolder {
    public Object renderer;
}
