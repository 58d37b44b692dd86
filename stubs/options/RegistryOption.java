// Stand-in for a datatransport store option, renamed (outside code).
package options;

public class RegistryOption {
}
