// Stand-in for the Play services sign-in response under a renamed name (outside code).
package signin;

public class SignInResponse {
}
