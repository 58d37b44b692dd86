// Stand-in for an ads load result, renamed (outside code).
package app.ads;

public class LoadResult {
}
