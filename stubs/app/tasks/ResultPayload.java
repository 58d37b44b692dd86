// Stand-in for a car app library host-call response under a renamed name (outside code).
package app.tasks;

public class ResultPayload {
}
