package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

/**
 * The rules an ACX plug-in's manifest attaches to it (built by AcxRuleFactory).
 */
public final class AcxRules {

    /** A condition on the reader's state. */
    public interface ACXRule {
        /** @return true when the reader's current state meets the rule */
        boolean isSatisfied();
    }

    /**
     * This holds only the rule type and is never instantiated.
     */
    private AcxRules() {
    }
}
