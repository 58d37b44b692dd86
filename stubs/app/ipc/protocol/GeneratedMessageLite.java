// Stand-in for the protobuf-lite GeneratedMessageLite as bundled by Play Billing, renamed (outside
// code); the same class as app.config.GeneratedMessageLite.
package app.ipc.protocol;

public abstract class GeneratedMessageLite extends app.config.GeneratedMessageLite {
}
