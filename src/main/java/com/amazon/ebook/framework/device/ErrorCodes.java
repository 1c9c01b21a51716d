/*
 * Holds named integer error codes as constants with no methods or state, so callers only read
 * these values and compare them with codes they receive.
 */
package com.amazon.ebook.framework.device;

public final class ErrorCodes {
	public final static int CODE_33 = 33;
	public final static int CODE_34 = 34;
	public final static int CODE_37 = 37;
	public final static int CODE_39 = 39;
	public final static int CODE_61451 = 61451;
	public final static int CODE_61447 = 61447;
	public final static int CODE_61448 = 61448;
	public final static int CODE_61449 = 61449;
	public final static int CODE_61450 = 61450;
	public final static int CODE_61452 = 61452;
	public final static int CODE_61441 = 61441;
	/**
	 * These three repeat the values of CODE_33, CODE_34 and CODE_61451, so a code of 33 matches
	 * both names and one switch cannot use both as case labels.
	 */
	public final static int CODE_33_ALT = 33;
	public final static int CODE_34_ALT = 34;
	public final static int CODE_61451_ALT = 61451;

	/**
	 * These are the only negative codes here, so a sign test alone sets them apart.
	 */
	public final static int CODE_NEG1 = -1;
	public final static int CODE_NEG2 = -2;
	public final static int CODE_NEG3 = -3;

	public final static int CODE_61446 = 61446;
	public final static int CODE_61445 = 61445;

	public final static int CODE_16 = 16;
	public final static int CODE_18 = 18;

	public final static int CODE_61444 = 61444;
	public final static int CODE_61443 = 61443;
	public final static int CODE_36 = 36;
	public final static int CODE_65482 = 65482;

	public final static int CODE_61442 = 61442;
	public final static int CODE_61440 = 61440;

	/**
	 * CODE_111 through CODE_123 form an unbroken run of thirteen values, so a range check from 111
	 * to 123 covers this block.
	 */
	public final static int CODE_123 = 123;
	public final static int CODE_122 = 122;
	public final static int CODE_121 = 121;
	public final static int CODE_120 = 120;
	public final static int CODE_119 = 119;
	public final static int CODE_118 = 118;
	public final static int CODE_117 = 117;
	public final static int CODE_116 = 116;
	public final static int CODE_115 = 115;
	public final static int CODE_114 = 114;
	public final static int CODE_113 = 113;
	public final static int CODE_112 = 112;
	public final static int CODE_111 = 111;

}
