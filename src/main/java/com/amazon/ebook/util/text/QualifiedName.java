package com.amazon.ebook.util.text;

/**
 * A name with the qualifier (language tag) it is shown for, written "name@qualifier";
 * see LocalizedString.
 */
public class QualifiedName extends LocalizedString {

    public QualifiedName(String name) {
        super(name);
    }

    public QualifiedName(String name, String qualifier) {
        super(name, qualifier);
    }

    /**
     * The qualifier is stored as the LocalizedString language.
     */
    public String getQualifier() {
        return getLanguage();
    }

    public static QualifiedName parse(String rawValue) {
        // Parsed as a LocalizedString and rebuilt so the result is a QualifiedName. Null stays
        // null.
        LocalizedString s = LocalizedString.parse(rawValue);
        return s == null ? null : new QualifiedName(s.getText(), s.getLanguage());
    }
}
