/*
 * Lite proto message holding a key string and a value string, both starting empty, plus a presence
 * bit field; its default instance is created and registered at class load.
 */
package app.config;

/** Proto representing a string pair. */
public final class StringPairProto extends GeneratedMessageLite {
  private static final StringPairProto DEFAULT_INSTANCE;

  static {
    StringPairProto messageInfo = new StringPairProto();
    DEFAULT_INSTANCE = messageInfo;
    registerDefaultInstance(StringPairProto.class, messageInfo);
  }

  private int bitField0_;
  private String key_;
  private String value_;

  public StringPairProto() {
    // Both strings start empty rather than null, so an unset field holds the empty string.
    key_ = "";
    value_ = "";
  }

  @Override
  public final Object dynamicMethod(int op) {
    // Dispatch is on op - 1: op 1 returns the byte 1, op 3 three-entry message info, op 4 a new
    // pair, op 5 a builder and op 6 the default; any other op throws NullPointerException.
    switch (op - 1) {
      case 0:
        return (byte) 1;

      case 2:
        Object[] objectArray = {"", "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objectArray);

      case 3:
        return new StringPairProto();

      case 4:
        return new ConfigBuilderD(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      default:
        throw null;
    }
  }
}
