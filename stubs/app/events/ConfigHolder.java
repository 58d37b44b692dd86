// Stand-in for the Media3 Transformer encoder factory under a renamed package (outside code).
package app.events;

public class ConfigHolder {
}
