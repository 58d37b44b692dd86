// Stand-in for Facebook SDK init parameters (outside code).
package params;

public class InitParams {
}
