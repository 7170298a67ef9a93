// Stand-in for Google Play Billing (not served here), under the names that Punishment calls:
// the buy-intent request for a replacement. The service answers it as any other (see k).
package b.a.a.a;

public class j extends k {

    public j(b_2 client, d params, h skuDetails) {
        super(client, 0, skuDetails, null, params, null);
    }
}
