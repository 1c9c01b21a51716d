package com.amazon.ebook.util.text.format;

import com.ibm.icu.util.ULocale;

import java.util.Locale;

/**
 * Formats messages with arguments, plural and select patterns; see com.ibm.icu.text.MessageFormat.
 */
public class MessageFormat extends com.ibm.icu.text.MessageFormat {

    /**
     * The constructors only pass through to ICU, so patterns follow ICU's syntax, including plural
     * and select.
     */
    public MessageFormat(String pattern) {
        super(pattern);
    }

    public MessageFormat(String pattern, Locale locale) {
        super(pattern, locale);
    }

    public MessageFormat(String pattern, ULocale locale) {
        super(pattern, locale);
    }
}
