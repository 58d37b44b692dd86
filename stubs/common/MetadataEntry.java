// Stand-in for the Media3 Metadata.Entry under a renamed name (outside code).
package common;

public class MetadataEntry {
}
