package com.amazon.ebook.reader.languagelayer.dictionary;

/**
 * A pair of languages or encodings.
 */
public class LanguagePair {
    private final String first;
    private final String second;

    /**
     * Constructor.
     *
     * @param first first language or encoding
     * @param second second language or encoding
     */
    public LanguagePair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    /**
     * @return first target language or encoding
     */
    public String getFirst() {
        return first;
    }

    /**
     * @return second target language or encoding
     */
    public String getSecond() {
        return second;
    }

    /** The first language is the source (book) language, the second the target (hint) language. */
    public String getSourceLanguage() {
        return first;
    }

    public String getOriginLanguage() {
        return first;
    }

    public String getTargetLanguage() {
        return second;
    }

    /** The language the pair's dictionary is downloaded for: the target language. */
    public String getLanguage() {
        return second;
    }

    public String toString() {
        // This "first.second" form is part of every dictionary id, e.g. "en.zh". Changing it
        // changes the ids that loaded dictionaries are looked up by.
        return new StringBuffer().append(first).append('.').append(second).toString();
    }

    public boolean equals(Object other){
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        LanguagePair that = (LanguagePair) other;

        // Null fields compare equal only to null. hashCode treats null as 0 to stay consistent
        // with this.
        if (first != null ? !first.equals(that.first) : that.first != null) return false;
        if (second != null ? !second.equals(that.second) : that.second != null) return false;

        return true;
    }

    public int hashCode() {
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }


}
