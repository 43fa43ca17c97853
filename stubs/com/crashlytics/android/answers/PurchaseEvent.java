// Stand-in for Answers' PurchaseEvent (com.crashlytics.android.answers.PurchaseEvent).
package com.crashlytics.android.answers;

import java.math.BigDecimal;

public class PurchaseEvent {
    /** Prices are recorded in micros. */
    public static final BigDecimal MICRO_CONSTANT = BigDecimal.valueOf(1000000L);

    public final AnswersEventValidator validator = new AnswersEventValidator();
    /** The predefined attributes. */
    public final AnswersAttributes predefinedAttributes = new AnswersAttributes(validator);
}
