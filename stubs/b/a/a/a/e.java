// Stand-in for Google Play Billing (not served here), under the names that Punishment calls:
// a billing result, a response code with a debug message, and its builder.
package b.a.a.a;

public class e {

    public final int a;

    public final String b;

    public e(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }

    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 {
        public int a;
        public String b;

        public e a() {
            return new e(a, b);
        }
    }
}
