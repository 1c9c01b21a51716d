/*
 * Defines a closed set of two footnote detection modes on top of AbstractEnum, plus several
 * aliases that point at those same two instances. The values method lists only the two distinct
 * modes, and each lookup method (valueOf, fromValue, lV) hands the name to valueOf0 for this
 * class.
 */
package com.amazon.ebook.booklet.reader.sdk.content;

import com.amazon.ebook.util.lang.AbstractEnum;

public class FootnoteDetectionMode
extends AbstractEnum {
    public static final FootnoteDetectionMode DISABLE_DETECTION = new FootnoteDetectionMode("DisableFootnoteDetection");
    public static final FootnoteDetectionMode LINK_HEURISTICS = new FootnoteDetectionMode("LinkBasedHeuristics");
    /** Detection off / on (by the link heuristics). */
    public static final FootnoteDetectionMode DISABLED = DISABLE_DETECTION;
    /**
     * ENABLED, LINK_BASED_HEURISTICS and drA all hold the LINK_HEURISTICS instance, so == holds
     * between any of them.
     */
    public static final FootnoteDetectionMode ENABLED = LINK_HEURISTICS;

    protected FootnoteDetectionMode(String name) {
        super(name);
    }

    /**
     * Builds a new array on each call, and the aliases are not repeated in it.
     */
    public static FootnoteDetectionMode[] values() {
        return new FootnoteDetectionMode[]{DISABLE_DETECTION, LINK_HEURISTICS};
    }

    public static FootnoteDetectionMode valueOf(String name) {
        return (FootnoteDetectionMode)FootnoteDetectionMode.valueOf0(FootnoteDetectionMode.class, name);
    }

    // drA: the default when the book names no mode.
    public static final FootnoteDetectionMode LINK_BASED_HEURISTICS = LINK_HEURISTICS;
    public static final FootnoteDetectionMode drA = LINK_HEURISTICS;

    public static FootnoteDetectionMode fromValue(String name) {
        return valueOf(name);
    }

    public static FootnoteDetectionMode lV(String name) {
        return valueOf(name);
    }
}
