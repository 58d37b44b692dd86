// Stand-in for the protobuf-lite RawMessageInfo under another renamed name (outside code).
package app.config;

public class MessageFieldInfo extends RawMessageInfo {
    public MessageFieldInfo(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
