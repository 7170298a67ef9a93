// Stand-in for Google Play Billing (not served here), under the names that Punishment calls:
// the buy-intent request for a replacement.
package b.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class j implements Callable<Bundle> {

    private final b_2 client;
    private final h skuDetails;

    public j(b_2 client, d params, h skuDetails) {
        this.client = client;
        this.skuDetails = skuDetails;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(skuDetails);
    }
}
