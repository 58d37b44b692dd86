// Stand-in for Play Billing BillingResult (outside code): a = response code (0 = OK), b = debug
// message.
package a4;

public class e_2 {
    public int a;
    public String b = "";

    public e_2() {
    }

    public e_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
