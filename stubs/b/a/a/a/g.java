// Stand-in for Google Play Billing (not served here), under the names that Punishment calls:
// the listener told of purchases and of failed purchase flows.
package b.a.a.a;

import java.util.List;

public interface g {
    void a(e billingResult, List<f> purchases);
}
