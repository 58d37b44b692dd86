// Stand-in for the ads SDK's signal WebView session, renamed (outside code).
package app.signals;

public class WebViewSession {
}
