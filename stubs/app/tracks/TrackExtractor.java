// Stand-in for a Media3 track extractor, renamed (outside code).
package app.tracks;

import app.extractor.ContainerExtractor;

public class TrackExtractor implements ContainerExtractor {
}
