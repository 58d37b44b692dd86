// Stand-in for the Media3 Transformer composition sequence under a renamed package (outside code).
package app.delegate;

public class MediaSourceHolder {
}
