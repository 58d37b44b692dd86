// Stand-in for a Measurement flag set, renamed (outside code).
package app.config;

public final class FlagsFactory implements FlagValues {
}
