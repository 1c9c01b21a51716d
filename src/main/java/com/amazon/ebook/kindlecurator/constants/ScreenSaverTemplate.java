/*
 * Names the screensaver templates, each with an integer key and a description; DEFAULT has key -1
 * and TEXT_TEMPLATE has key 1.
 */
package com.amazon.ebook.kindlecurator.constants;

public enum ScreenSaverTemplate {
    DEFAULT(-1, "Image template used in default treatement"),
    TEXT_TEMPLATE(1, "Text template used in treatement");

    private final int key;
    private final String displayCode;

    ScreenSaverTemplate(int key, String displayCode) {
        this.key = key;
        this.displayCode = displayCode;
    }

    public int getKey() {
        return key;
    }

    public String getDisplayCode() {
        return displayCode;
    }
}
