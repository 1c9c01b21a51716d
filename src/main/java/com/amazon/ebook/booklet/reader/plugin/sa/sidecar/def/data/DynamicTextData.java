/*
 * Holds a main text and an optional subtext, each taken from either a raw unlocalized string or a
 * localized one; the JSON constructor resolves the localized variants through the
 * LocalizationHelper, then the value constructor picks one source per field.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.sidecar.def.data;

import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.parsing.LocalizationHelper;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.pl.util.StringUtils;

import org.json.simple.JSONObject;

public class DynamicTextData {
    private final String text;
    private final String subtext;

    public DynamicTextData(JSONObject jsonData, LocalizationHelper localizationHelper) {
        this((String) jsonData.get("unlocalizedText"), (String) jsonData.get("unlocalizedSubtext"), localizationHelper
                .getTranslation((JSONObject) jsonData.get("localizedText")), localizationHelper.getTranslation((JSONObject) jsonData.get("localizedSubtext")));
    }

    public DynamicTextData(String unlocalizedText, String unlocalizedSubtext, String localizedText, String localizedSubtext) {
        // Exactly one of unlocalized and localized main text must be non-empty: both empty or both
        // set fails, so ("Hi", null) passes and ("Hi", "Hola") fails.
        Validate.isFalse(StringUtils.isEmpty(unlocalizedText) == StringUtils.isEmpty(localizedText));
        // The subtext is optional but may not come from both sources at once; with both empty the
        // stored subtext is whatever localizedSubtext held, empty or null.
        Validate.isFalse(!StringUtils.isEmpty(unlocalizedSubtext) && !StringUtils.isEmpty(localizedSubtext));
        // Unlocalized text wins when present, which, given the checks above, means it is the only
        // source set.
        this.text = !StringUtils.isEmpty(unlocalizedText) ? unlocalizedText : localizedText;
        this.subtext = !StringUtils.isEmpty(unlocalizedSubtext) ? unlocalizedSubtext : localizedSubtext;
    }

    public String getText() {
        return this.text;
    }

    public String getSubtext() {
        return this.subtext;
    }

    public String getSubText() {
        return getSubtext();
    }

    /** The text shown when the main text is empty: the subtext. */
    public String getFallbackText() {
        return getSubtext();
    }
}
