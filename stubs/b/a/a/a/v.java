// Stand-in for Google Play Billing (not served here), under the names that Punishment calls:
// the product query. It answers on the main thread with one product of the asked type per
// asked sku.
package b.a.a.a;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class v implements Callable<Void> {

    private final b_2 client;
    private final String type;
    private final List<String> skus;
    private final i listener;

    /** The fourth argument is unused. */
    public v(b_2 client, String type, List<String> skus, Object unused, i listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        final List<h> details = new ArrayList<>();
        // Every asked sku comes back as a product, where Play Billing returns only the skus the
        // store knows.
        for (String sku : skus) {
            details.add(new h(sku, type));
        }
        client.mainHandler.post(() -> listener.a(r.i, details));
        return null;
    }
}
