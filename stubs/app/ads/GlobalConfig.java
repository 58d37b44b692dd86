// Stand-in for a Mobile Ads internal global config, renamed (outside code).
package app.ads;

public class GlobalConfig {
}
