/*
 * A resource bundle whose keys are language tags and whose values are LCID strings.
 * ListResourceBundle builds its lookup from getContents, so getString("en-US") returns "0x0409". A
 * tag absent from the table, and from any parent bundle, makes getObject throw
 * MissingResourceException. Finding a tag from an LCID needs a scan of the values, since the
 * bundle is keyed by tag.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Language tags (BCP 47) and the numeric locale identifiers (LCIDs) that stand for them, as books give
 * their language. LanguageTag reads it to turn an LCID into a tag: keys are tags, values LCIDs (hex).
 */
public class LcidMappings extends ListResourceBundle {

    /**
     * Values are Strings with a "0x" prefix and lowercase hex digits, so a comparison by string
     * equality must use that form; "0x0C01" does not equal ar-EG's entry. Rows are not in value
     * order, as es-ES comes before es-MX.
     */
    private static final Object[][] CONTENTS = {
        { "ar", "0x0001" }, { "ar-SA", "0x0401" }, { "ar-EG", "0x0c01" },
        { "bg-BG", "0x0402" }, { "ca-ES", "0x0403" },
        { "zh-TW", "0x0404" }, { "zh-CN", "0x0804" }, { "zh-HK", "0x0c04" }, { "zh-SG", "0x1004" },
        { "cs-CZ", "0x0405" }, { "da-DK", "0x0406" },
        { "de-DE", "0x0407" }, { "de-CH", "0x0807" }, { "de-AT", "0x0c07" },
        { "el-GR", "0x0408" },
        { "en-US", "0x0409" }, { "en-GB", "0x0809" }, { "en-AU", "0x0c09" }, { "en-CA", "0x1009" },
        { "en-NZ", "0x1409" }, { "en-IE", "0x1809" }, { "en-IN", "0x4009" },
        { "es-ES", "0x0c0a" }, { "es-MX", "0x080a" }, { "es-US", "0x540a" },
        { "fi-FI", "0x040b" },
        { "fr-FR", "0x040c" }, { "fr-BE", "0x080c" }, { "fr-CA", "0x0c0c" }, { "fr-CH", "0x100c" },
        { "he-IL", "0x040d" }, { "hu-HU", "0x040e" }, { "is-IS", "0x040f" },
        { "it-IT", "0x0410" }, { "it-CH", "0x0810" },
        { "ja-JP", "0x0411" }, { "ko-KR", "0x0412" },
        { "nl-NL", "0x0413" }, { "nl-BE", "0x0813" },
        { "nb-NO", "0x0414" }, { "nn-NO", "0x0814" }, { "pl-PL", "0x0415" },
        { "pt-BR", "0x0416" }, { "pt-PT", "0x0816" },
        { "ro-RO", "0x0418" }, { "ru-RU", "0x0419" }, { "hr-HR", "0x041a" }, { "sk-SK", "0x041b" },
        { "sq-AL", "0x041c" }, { "sv-SE", "0x041d" }, { "th-TH", "0x041e" }, { "tr-TR", "0x041f" },
        { "ur-PK", "0x0420" }, { "id-ID", "0x0421" }, { "uk-UA", "0x0422" }, { "be-BY", "0x0423" },
        { "sl-SI", "0x0424" }, { "et-EE", "0x0425" }, { "lv-LV", "0x0426" }, { "lt-LT", "0x0427" },
        { "fa-IR", "0x0429" }, { "vi-VN", "0x042a" }, { "hy-AM", "0x042b" }, { "eu-ES", "0x042d" },
        { "mk-MK", "0x042f" }, { "af-ZA", "0x0436" }, { "ka-GE", "0x0437" }, { "hi-IN", "0x0439" },
        { "ms-MY", "0x043e" }, { "kk-KZ", "0x043f" }, { "sw-KE", "0x0441" }, { "bn-IN", "0x0445" },
        { "pa-IN", "0x0446" }, { "gu-IN", "0x0447" }, { "ta-IN", "0x0449" }, { "te-IN", "0x044a" },
        { "kn-IN", "0x044b" }, { "ml-IN", "0x044c" }, { "mr-IN", "0x044e" }, { "gl-ES", "0x0456" },
        { "cy-GB", "0x0452" }, { "ga-IE", "0x083c" }, { "sr-RS", "0x081a" },
    };

    /**
     * Returns the shared static array itself, not a copy.
     */
    protected Object[][] getContents() {
        return CONTENTS;
    }
}
