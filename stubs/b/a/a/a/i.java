// Stand-in for Google Play Billing (not served here), under the names that Punishment calls:
// the listener of a product query.
package b.a.a.a;

import java.util.List;

public interface i {
    void a(e billingResult, List<h> skuDetailsList);
}
