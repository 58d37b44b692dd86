// Stand-in for Play services ClientSettings, renamed (outside code).
package app.clientconfig;

import java.util.Map;
import java.util.Set;

import app.signin.SignInSettings;

public final class ClientConfig {
    public final Set scopes;
    public final Map apiSettings;
    public final String packageName;
    public final String className;
    public final SignInSettings signInSettings;

    public ClientConfig(Set scopes, Map apiSettings, String packageName, String className, SignInSettings signInSettings) {
        this.scopes = scopes;
        this.apiSettings = apiSettings;
        this.packageName = packageName;
        this.className = className;
        this.signInSettings = signInSettings;
    }
}
