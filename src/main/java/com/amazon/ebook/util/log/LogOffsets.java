/*
 * Named int constants run from 0 to 184 in steps of eight, with no meaning attached in the shown
 * code.
 */
package com.amazon.ebook.util.log;

/**
 *
 * Offset constants in steps of eight.
 *
 */
public interface LogOffsets {

    public static final int OFFSET_0 = 0;

    public static final int OFFSET_8 = 8;

    public static final int OFFSET_16 = 16;

    public static final int OFFSET_24 = 24;

    public static final int OFFSET_32 = 32;

    public static final int OFFSET_40 = 40;

    public static final int OFFSET_48 = 48;

    public static final int OFFSET_56 = 56;

    public static final int OFFSET_64 = 64;

    public static final int OFFSET_72 = 72;

    public static final int OFFSET_80 = 80;

    public static final int OFFSET_88 = 88;

    public static final int OFFSET_96 = 96;

    public static final int OFFSET_104 = 104;

    public static final int OFFSET_112 = 112;

    /**
     * This follows 112 directly, so no constant is defined for 120.
     */
    public static final int OFFSET_128 = 128;

    public static final int OFFSET_136 = 136;

    public static final int OFFSET_144 = 144;

    public static final int OFFSET_152 = 152;

    public static final int OFFSET_160 = 160;

    public static final int OFFSET_168 = 168;

    public static final int OFFSET_176 = 176;

    public static final int OFFSET_184 = 184;

}
