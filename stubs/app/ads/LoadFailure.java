// Stand-in for an ads load failure, renamed (outside code).
package app.ads;

public class LoadFailure {
}
