/*
 * An immutable holder for the four paragraphs FTUXPanel lays out: header, explanation, usage and
 * enable text, set once through the constructor.
 */
package com.amazon.ebook.reader.languagelayer.about;

/**
 * Wrapper class for the text blocks needed by FTUXPanel
 */
public class KLLPanelText {
    public final String headerText;
    public final String explanationText;
    public final String usageText;
    public final String enableText;

    public KLLPanelText(String header, String explanation, String usage, String enable) {
        headerText = header;
        explanationText = explanation;
        usageText = usage;
        enableText = enable;
    }
}
