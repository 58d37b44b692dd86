// Stand-in for the Media3 Transformer fallback listener under a renamed package (outside code).
package app.events;

public class EventSink {
}
