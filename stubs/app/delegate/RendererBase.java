// Stand-in for a Media3 Transformer sample exporter under a renamed package (outside code).
package app.delegate;

public class RendererBase {
}
