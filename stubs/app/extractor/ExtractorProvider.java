// Stand-in for Media3 ExtractorsFactory, renamed (outside code).
package app.extractor;

public interface ExtractorProvider {
    ContainerExtractor[] createExtractors();
}
