// Stand-in for the Media3 ExtractorInput, renamed (outside code).
package app.ads;

public interface AppSettings {
}
