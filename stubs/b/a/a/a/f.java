// Stand-in for Google Play Billing (not served here), under the names that Punishment calls:
// one purchase, as the purchase flow reported it.
package b.a.a.a;

public class f {

    public final String a;

    public f(String originalJson) {
        a = originalJson;
    }
}
