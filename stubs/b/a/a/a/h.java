// Stand-in for Google Play Billing (not served here), under the names that Punishment calls:
// one product's details. This stand-in knows no package name or token: both are empty.
package b.a.a.a;

public class h {

    private final String sku;

    private final String type;

    public h(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String a() {
        return sku;
    }

    public String b() {
        return type;
    }

    public String c() {
        return "";
    }

    public String d() {
        return "";
    }
}
