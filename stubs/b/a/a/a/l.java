// Stand-in for Google Play Billing (not served here), under the names that Punishment calls:
// the buy-intent request without extra parameters. The service answers it as any other (see k).
package b.a.a.a;

public class l extends k {

    public l(b_2 client, h skuDetails, String type) {
        super(client, 0, skuDetails, type, null, null);
    }
}
