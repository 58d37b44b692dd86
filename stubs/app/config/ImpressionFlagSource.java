// Stand-in for a Measurement flag-set interface, renamed (outside code).
package app.config;

public interface ImpressionFlagSource {
}
