// Stand-in for Play services' sign-in Api entry, renamed (outside code).
package app.signin;

import app.api.ApiDescriptor;
import app.clientbuilder.ClientBuilder;

public final class SignInApi {
    private SignInApi() {
    }

    public static final ApiDescriptor api = new ApiDescriptor("SignIn.API", new ClientBuilder(0), new Object());
}
