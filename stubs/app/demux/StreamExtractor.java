// Stand-in for a Media3 stream extractor, renamed (outside code).
package app.demux;

import app.extractor.ContainerExtractor;

public class StreamExtractor implements ContainerExtractor {
}
