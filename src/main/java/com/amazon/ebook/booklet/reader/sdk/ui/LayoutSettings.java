package com.amazon.ebook.booklet.reader.sdk.ui;

/**
 * The reader's page layout settings the reflowable formats apply to their views: header and footer styles,
 * footer margin, line and word spacing. The reader has no settings screen for them, so they keep the
 * defaults below; reload re-reads nothing.
 */
public class LayoutSettings {

    /**
     * Built once and never replaced. reload changes nothing, so values read from it stay current.
     */
    private static final LayoutSettings INSTANCE = new LayoutSettings();

    private final int footerStyle = 0;
    private final int headerStyle = 0;
    private final int footerMargin = 0;
    private final float lineSpacingFactor = 1.0f;
    /** Word spacing (percent of the normal space) per spacing level, one row per font size group. */
    private final int[][] wordSpacingTable = new int[][] { { 100 } };
    /**
     * One factor per spacing level; 1.0 keeps the normal word spacing.
     */
    private final float[] wordSpacingFactors = new float[] { 1.0f };
    private final float[] cjkWordSpacingFactors = new float[] { 1.0f };
    /** Line spacing per spacing level, in eighths of the line height (8 = single). */
    private final int[] lineSpacings = new int[] { 8, 10, 12 };
    /**
     * Nothing in this class sets this flag, so it stays false.
     */
    private boolean multiColumnEnabled;

    public static LayoutSettings getInstance() {
        return INSTANCE;
    }

    /** Re-reads the settings (the defaults stay: nothing stores others). */
    public void reload() {
    }

    public int getFooterStyle() {
        return footerStyle;
    }

    public int getHeaderStyle() {
        return headerStyle;
    }

    public int getFooterMargin() {
        return footerMargin;
    }

    public float getLineSpacingFactor() {
        return lineSpacingFactor;
    }

    /**
     * This is typed Object, so callers cast it to int[][]. This getter and the other array getters
     * return the stored arrays themselves, so a write into one is seen by every caller.
     */
    public Object getWordSpacingTable() {
        return wordSpacingTable;
    }

    public float[] getWordSpacingFactors() {
        return wordSpacingFactors;
    }

    public float[] getCjkWordSpacingFactors() {
        return cjkWordSpacingFactors;
    }

    public boolean isMultiColumnEnabled() {
        return multiColumnEnabled;
    }

    public int[] getLineSpacings() {
        return lineSpacings;
    }

    /** Whether the settings are the standard ones (nothing changed from the defaults). */
    public boolean isStandard() {
        // This is always true here: every compared field is final at its default, and
        // multiColumnEnabled is never set. The exact float compare holds because the factor is
        // assigned 1.0f.
        return footerStyle == 0 && headerStyle == 0 && footerMargin == 0 && lineSpacingFactor == 1.0f
                && !multiColumnEnabled;
    }
}
