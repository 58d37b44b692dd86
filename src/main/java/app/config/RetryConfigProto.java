/*
 * Lite proto message with five int fields and a presence bit field. Its constructor sets nonzero
 * defaults, and one default instance is created and registered when the class loads.
 */
package app.config;

/** Lite proto message with a bit field and five int fields. */
public final class RetryConfigProto extends GeneratedMessageLite {
  private static final RetryConfigProto DEFAULT_INSTANCE;

  static {
    RetryConfigProto messageInfo = new RetryConfigProto();
    DEFAULT_INSTANCE = messageInfo;
    registerDefaultInstance(RetryConfigProto.class, messageInfo);
  }

  private int bitField0_;
  private int pollIntervalSeconds_;
  private int batchSize_;
  private int timeoutSeconds_;
  private int retryCount_;
  private int maxAttempts_;

  public RetryConfigProto() {
    // Defaults are set here, so a freshly built message holds these values rather than zero.
    pollIntervalSeconds_ = 14;
    batchSize_ = 11;
    timeoutSeconds_ = 60;
    retryCount_ = 13;
    maxAttempts_ = 11;
  }

  @Override
  public final Object dynamicMethod(int op) {
    // Dispatch is on op - 1: op 1 returns the byte 1, op 3 the message info, op 4 a new message,
    // op 5 a builder and op 6 the default instance, while op 2 or any other value throws
    // NullPointerException.
    switch (op - 1) {
      case 0:
        return (byte) 1;

      case 2:
        Object[] objectArray = {"", "", "", "", "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objectArray);

      case 3:
        return new RetryConfigProto();

      case 4:
        return new ConfigBuilderD(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      default:
        throw null;
    }
  }
}
