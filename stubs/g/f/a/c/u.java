// Stand-in for Answers' PurchaseEvent (com.crashlytics.android.answers.PurchaseEvent), shrunk name.
package g.f.a.c;

import java.math.BigDecimal;

public class u {
    /** Prices are recorded in micros. */
    public static final BigDecimal d = BigDecimal.valueOf(1000000L);

    public final e a_4 = new e();
    /** The predefined attributes. */
    public final d c = new d(a_4);
}
