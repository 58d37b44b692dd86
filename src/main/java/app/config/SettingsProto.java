/*
 * Lite proto message with one list field that starts as UnknownFieldSets.EMPTY; its default
 * instance is created and registered at class load.
 */
package app.config;

/** Lite proto message holding a single list field. */
public final class SettingsProto extends GeneratedMessageLite {
  private static final SettingsProto DEFAULT_INSTANCE;

  static {
    SettingsProto settingsProto = new SettingsProto();
    DEFAULT_INSTANCE = settingsProto;
    GeneratedMessageLite.registerDefaultInstance(SettingsProto.class, settingsProto);
  }

  private FlagList fieldSet;

  public SettingsProto() {
    this.fieldSet = UnknownFieldSets.EMPTY;
  }

  @Override
  public final Object dynamicMethod(int method) {
    // Uses the same op - 1 dispatch as the other messages here: op 1 gives the byte 1, op 3
    // one-entry message info, op 4 a new message, op 5 a builder and op 6 the default; any other
    // op throws NullPointerException.
    switch (method - 1) {
      case 0:
        return (byte) 1;

      case 2:
        Object[] objects = {""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);

      case 3:
        return new SettingsProto();

      case 4:
        return new ConfigBuilderD(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      default:
        throw null;
    }
  }
}
