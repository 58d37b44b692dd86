// Stand-in for the car app library's HostValidator (outside code).
package androidx.car.app.validation;

import java.util.HashSet;
import java.util.Set;

public class HostValidator {
    public static final HostValidator ALLOW_ALL_HOSTS_VALIDATOR = new HostValidator(null);

    private final Set<String> allowedHosts;

    private HostValidator(Set<String> allowedHosts) {
        this.allowedHosts = allowedHosts;
    }

    /**
     * Only the package name is matched, while the library also checks the host's signing
     * certificate digest.
     */
    public boolean isValidHost(String hostPackage) {
        return allowedHosts == null || allowedHosts.contains(hostPackage);
    }

    public static final class Builder {
        private final Set<String> hosts = new HashSet<>();

        public Builder addAllowedHost(String hostPackage) {
            hosts.add(hostPackage);
            return this;
        }

        public HostValidator build() {
            return new HostValidator(hosts);
        }
    }
}
