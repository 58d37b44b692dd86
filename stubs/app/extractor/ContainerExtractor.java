// Stand-in for Media3 Extractor, renamed (outside code).
package app.extractor;

public interface ContainerExtractor {
}
