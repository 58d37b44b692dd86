// Stand-in for the protobuf-lite empty list constants, renamed (outside code).
package app.config;

public final class UnknownFieldSets {
    public static final ArrayFlagList EMPTY_LIST = ArrayFlagList.EMPTY;
    public static final ArrayFlagList EMPTY = ArrayFlagList.EMPTY;

    private UnknownFieldSets() {
    }
}
