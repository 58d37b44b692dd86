// Stand-in for a Measurement flag set supplier, renamed (outside code).
package app.config;

public final class ServiceFlagsSupplier {
}
