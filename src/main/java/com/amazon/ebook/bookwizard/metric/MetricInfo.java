/*
 * Immutable holder of four strings, category, action, label and detail, set once in the
 * constructor and read back through getters; nulls are kept as given.
 */
package com.amazon.ebook.bookwizard.metric;

public class MetricInfo {

    private final String category;
    private final String action;
    private final String label;
    private final String detail;

    public MetricInfo(final String category, final String action, final String label, final String detail) {

        // Calls Object's constructor, which Java would insert here anyway.
        super();

        this.category = category;
        this.action = action;
        this.label = label;
        this.detail = detail;
    }

    public String getCategory() {
        return category;
    }

    public String getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    public String getDetail() {
        return detail;
    }

}
