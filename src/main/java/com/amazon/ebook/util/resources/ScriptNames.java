/*
 * Maps script identifiers, which follow Unicode's long script names with underscores, to English
 * display names. Most names are unchanged apart from underscores becoming spaces; for example,
 * Canadian_Aboriginal reads Canadian Aboriginal.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Provides a display name for each script.
 */
public class ScriptNames extends ListResourceBundle
{
    /**
     * Entries are kept in alphabetical key order, which the bundle's hash-based lookup does not
     * rely on; a repeated key would leave only one entry. Only three display names differ beyond
     * the underscore-to-space change: Common reads Common Symbols, Inherited reads Combining
     * Accents and Nko reads N'ko.
     */
    static final Object[][] contents =
    {
        {"Arabic", "Arabic"},
        {"Armenian", "Armenian"},
        {"Balinese", "Balinese"},
        {"Bengali", "Bengali"},
        {"Bopomofo", "Bopomofo"},
        {"Braille", "Braille"},
        {"Buginese", "Buginese"},
        {"Buhid", "Buhid"},
        {"Canadian_Aboriginal", "Canadian Aboriginal"},
        {"Carian", "Carian"},
        {"Cham", "Cham"},
        {"Cherokee", "Cherokee"},
        {"Common", "Common Symbols"},
        {"Coptic", "Coptic"},
        {"Cuneiform", "Cuneiform"},
        {"Cypriot", "Cypriot"},
        {"Cyrillic", "Cyrillic"},
        {"Deseret", "Deseret"},
        {"Devanagari", "Devanagari"},
        {"Ethiopic", "Ethiopic"},
        {"Georgian", "Georgian"},
        {"Glagolitic", "Glagolitic"},
        {"Gothic", "Gothic"},
        {"Greek", "Greek"},
        {"Gujarati", "Gujarati"},
        {"Gurmukhi", "Gurmukhi"},
        {"Han", "Han"},
        {"Hangul", "Hangul"},
        {"Hanunoo", "Hanunoo"},
        {"Hebrew", "Hebrew"},
        {"Hiragana", "Hiragana"},
        {"Inherited", "Combining Accents"},
        {"Kannada", "Kannada"},
        {"Katakana", "Katakana"},
        {"Kayah_Li", "Kayah Li"},
        {"Kharoshthi", "Kharoshthi"},
        {"Khmer", "Khmer"},
        {"Lao", "Lao"},
        {"Latin", "Latin"},
        {"Lepcha", "Lepcha"},
        {"Limbu", "Limbu"},
        {"Linear_B", "Linear B"},
        {"Lycian", "Lycian"},
        {"Lydian", "Lydian"},
        {"Malayalam", "Malayalam"},
        {"Mongolian", "Mongolian"},
        {"Myanmar", "Myanmar"},
        {"New_Tai_Lue", "New Tai Lue"},
        {"Nko", "N'ko"},
        {"Ogham", "Ogham"},
        {"Ol_Chiki", "Ol Chiki"},
        {"Old_Italic", "Old Italic"},
        {"Old_Persian", "Old Persian"},
        {"Oriya", "Oriya"},
        {"Osmanya", "Osmanya"},
        {"Phags_Pa", "Phags Pa"},
        {"Phoenician", "Phoenician"},
        {"Rejang", "Rejang"},
        {"Runic", "Runic"},
        {"Saurashtra", "Saurashtra"},
        {"Shavian", "Shavian"},
        {"Sinhala", "Sinhala"},
        {"Sundanese", "Sundanese"},
        {"Syloti_Nagri", "Syloti Nagri"},
        {"Syriac", "Syriac"},
        {"Tagalog", "Tagalog"},
        {"Tagbanwa", "Tagbanwa"},
        {"Tai_Le", "Tai Le"},
        {"Tamil", "Tamil"},
        {"Telugu", "Telugu"},
        {"Thaana", "Thaana"},
        {"Thai", "Thai"},
        {"Tibetan", "Tibetan"},
        {"Tifinagh", "Tifinagh"},
        {"Ugaritic", "Ugaritic"},
        {"Vai", "Vai"},
        {"Yi", "Yi"},
    };

    /**
     * Public rather than protected, so any class can call it directly; it returns the shared
     * static array itself, not a copy, so writing into the result changes what the bundle serves.
     */
    public Object[][] getContents()
    {
    	return contents;
    }
}
