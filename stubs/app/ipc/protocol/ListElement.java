// Stand-in for a Play Billing log proto message, renamed (outside code).
package app.ipc.protocol;

public final class ListElement extends FieldlessMessage {
    static {
        registerDefaultInstance(ListElement.class, new ListElement());
    }
}
