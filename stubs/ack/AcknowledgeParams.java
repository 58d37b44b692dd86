// Stand-in for Play Billing AcknowledgePurchaseParams under a renamed package (outside code).
package ack;

public class AcknowledgeParams {
    public String purchaseToken;
}
