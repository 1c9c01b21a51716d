/*
 * Value object pairing a text with a language tag, round-tripped through a two-key JSON object.
 * The constructors reject null arguments, and fromJson requires both keys as strings, so a null
 * can enter only through the setters.
 */
package com.amazon.ebook.readersharing.service.protocol;

import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.text.LanguageTag;

import org.json.simple.JSONObject;

/**
 * value object for globalized string
 */
public class GlobalizedString implements JSONAwareExt {
    public static final String TEXT_KEY = "text";
    public static final String LANGUAGE = "language";

    /**
     * The text string.
     */
    private String text;

    /**
     * The language represented by the string.
     */
    private String language;

    /**
     * Empty value object.
     */
    public GlobalizedString() {
        // Empty text in the language tag returned by LanguageTag.getDefault().
        this("", LanguageTag.getDefault());
    }

    /**
     * Constructor.
     * 
     * @param text the text string (not null)
     * @param language the language represented by the string (not null)
     */
    public GlobalizedString(String text, String language) {
        // Both arguments are checked before any field is set.
        Validate.notNull(text, "text must not be null");
        Validate.notNull(language, "language must not be null");

        this.text = text;
        this.language = language;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /** {@inheritDoc} */
    @Override
    public void fromJson(JSONObject jsonObject) throws SharingProtocolException {

        // Both keys must hold JSON strings. If language is missing, text has already been
        // replaced.
        text = JSONUtils.getString(jsonObject, TEXT_KEY);
        language = JSONUtils.getString(jsonObject, LANGUAGE);
    }

    /** {@inheritDoc} */
    @Override
    public String toJSONString() {

        JSONObject obj = new JSONObject();

        // A null field set through a setter is written as JSON null, which fromJson would reject.
        obj.put(TEXT_KEY, text);
        obj.put(LANGUAGE, language);

        return obj.toJSONString();
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GlobalizedString that = (GlobalizedString) o;

        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        if (language != null ? !language.equals(that.language) : that.language != null)
            return false;

        return true;
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        // Null fields hash as 0, so hashCode agrees with the null-safe equals.
        int result = text != null ? text.hashCode() : 0;
        result = 31 * result + (language != null ? language.hashCode() : 0);
        return result;
    }
}
