package com.amazon.ebook.util.text.format;

import java.text.ParseException;

/** Plural rules: ICU's PluralRules (which cannot be subclassed), wrapped. */
public final class PluralRules {

    /**
     * Wraps ICU's default rules, under which every number selects "other".
     */
    public static final PluralRules DEFAULT = new PluralRules(com.ibm.icu.text.PluralRules.DEFAULT);

    private final com.ibm.icu.text.PluralRules rules;

    private PluralRules(com.ibm.icu.text.PluralRules rules) {
        this.rules = rules;
    }

    /** Parses rules such as "one: n is 1". */
    public static PluralRules parseDescription(String description) throws ParseException {
        // A malformed description throws ICU's ParseException, and no wrapper is made.
        return new PluralRules(com.ibm.icu.text.PluralRules.parseDescription(description));
    }

    /** @return the keyword of the plural category of the number, e.g. "one" or "other" */
    public String select(double number) {
        return rules.select(number);
    }

    /** @return the ICU rules, for ICU formatters */
    public com.ibm.icu.text.PluralRules toIcu() {
        // Returns the wrapped object itself, not a copy.
        return rules;
    }
}
