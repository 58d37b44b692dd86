// Stand-in for Play Billing ConsumeParams under a renamed package (outside code).
package app.dispatch;

public class ConsumeParams {
    public String purchaseToken;
}
