// Stand-in for Answers' AnswersAttributes (com.crashlytics.android.answers.AnswersAttributes): the validated attributes of an event.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnswersAttributes {
    public final AnswersEventValidator validator;
    public final Map<String, Object> attributes = new LinkedHashMap<>();

    public AnswersAttributes(AnswersEventValidator validator) {
        this.validator = validator;
    }

    public void put(String key, String value) {
        if (!validator.isNull(key, "key") && !validator.isNull(value, "value")) {
            putAttribute(validator.limitStringLength(key), (Object) validator.limitStringLength(value));
        }
    }

    public void putAttribute(String key, Object value) {
        // No cap on the number of attributes, unlike Answers, which drops those past its limit.
        attributes.put(key, value);
    }
}
