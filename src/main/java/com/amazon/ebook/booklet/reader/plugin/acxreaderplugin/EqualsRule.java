package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

/**
 * An equals rule is a rule which matches keys that have a particular m_value
 * assigned to them.
 */
abstract class EqualsRule implements AcxRuleFactory.ACXRule {

    private final String value;

    
    public EqualsRule(final String value) {
        // A null expected value is rejected up front; matches relies on a non-null value.
        if (value == null) {
            throw new IllegalArgumentException(
                    "null equals-rule value");
        }

        this.value = value;
    }

    public boolean matches() {
        // Compared as value.equals(current), so a null current value simply does not match.
        return this.value.equals(currentValue());
    }

    protected abstract String currentValue();

    public String toString() {
        return new StringBuffer()
                .append("EqualsRule [m_value=")
                .append(value)
                .append("]")
                .toString();
    }
}
