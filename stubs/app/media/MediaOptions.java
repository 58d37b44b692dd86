// Stand-in for Media3 Transformer's TransformationRequest under a renamed package (outside code).
package app.media;

public class MediaOptions {
}
