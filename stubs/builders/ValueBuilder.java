// Stand-in for a library value builder, renamed (outside code).
package builders;

public class ValueBuilder {
}
