// Stand-in for Google Play Billing (not served here), under the names that Punishment calls:
// the parameters of a purchase flow.
package b.a.a.a;

import java.util.ArrayList;

public class d {

    /** Obfuscated account id. */
    public String a;
    /** Obfuscated profile id. */
    public String b;
    /** The sku that this purchase replaces. */
    public String c;
    /** The purchase token of the replaced sku. */
    public String d;
    /** Developer id. */
    public String e;
    /** Proration mode, 0 when unset. */
    public int f;
    public ArrayList<h> g;
    /** Whether the purchase is made in VR. */
    public boolean h;

    public d(ArrayList<h> skuDetails) {
        g = skuDetails;
    }

    public String a() {
        return d;
    }

    public int b() {
        return f;
    }

    public boolean c() {
        return h;
    }

    public ArrayList<h> d() {
        return g;
    }

    public String e() {
        return a;
    }

    public String f() {
        return b;
    }
}
