/*
 * Holds Unicode script data as a resource bundle: each script name maps to a string of hexadecimal
 * code point boundaries, and many also have a "<name>.assigned" Integer. ListResourceBundle calls
 * getContents to get the contents table, which is keyed by these strings, and callers read values
 * through the usual ResourceBundle getters. The "script.names" key returns the scriptNames array,
 * so callers can list scripts first and then look up each one's ranges and count. A value's Java
 * type depends on the key: String[] for "script.names", String for range lists, Integer for
 * ".assigned" counts.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Unicode script data: for each script name, a semicolon-separated list of
 * hexadecimal code point boundaries (alternating range starts and exclusive
 * ends), plus a "<script>.assigned" count for each script.
 */
public class UnicodeScriptData extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this to build its key-to-value lookup, so every key and value a
	 * caller can fetch comes from the array returned here. Keys must be Strings and values must be
	 * non-null, or the bundle's lookup fails when it is built.
	 */
	protected Object[][] getContents()
	{
		// Returns the instance field itself rather than a copy, so the bundle's lookup holds the
		// same value objects as contents, including the same scriptNames array.
		return contents;
	}

	/**
	 * The script names a caller gets from the "script.names" key, in this order. Each name listed
	 * here also has a range entry in contents, but the list does not name every script that has
	 * one: "Runic" or "Bengali", for example, can still be fetched by key but will not turn up
	 * when a caller walks this array. The field is final, but its elements can still be changed,
	 * and because the bundle hands out this same array, any such change is seen by every reader.
	 */
	static final String[] scriptNames = {
		"Common",
		"Latin",
		"Arabic",
		"Greek",
		"Cyrillic",
		"Hebrew",
		"Han",
		"Hangul",
		"Katakana",
		"Hiragana",
		"Thai",
		"Inherited",
		"Devanagari",
		"Malayalam",
		"Telugu",
		"Syriac",
		"Oriya",
		"Gujarati",
		"Gurmukhi",
		"Tamil",
		"Armenian",
		"Georgian",
		"Braille",
		"Yi",
		"Canadian_Aboriginal",
		"Ethiopic",
		"Mongolian",
		"Khmer",
		"Myanmar",
		"Coptic",
		"Cherokee",
		"Lao",
		"Thaana",
		"Ogham"
	};

	/**
	 * Each row is a {key, value} pair. A range string is read as pairs of start and exclusive end.
	 * For example, Thai's "e01;e3b;e40;e5c" covers 0xE01 to 0xE3A (58 code points) and 0xE40 to
	 * 0xE5B (28 code points), 86 in all, which matches "Thai.assigned". Similarly, Braille's
	 * "2800;2900" covers 0x2800 to 0x28FF, giving 256. The lists of different scripts can overlap:
	 * 2800;2900 also appears under Common. So a code point may lie in more than one script's
	 * ranges. Looking up a key that has no row here makes ResourceBundle throw
	 * MissingResourceException. Using getString on an ".assigned" key fails with
	 * ClassCastException, because that value is an Integer.
	 */
	public Object[][] contents =
	{
		{"script.names", scriptNames},

		{"Braille", "2800;2900"},
		{"Han", "2e80;2e9a;2e9b;2ef4;2f00;2fd6;3005;3006;3007;3008;3021;302a;3038;303c;3400;4db6;4e00;9fc4;f900;fa2e;fa30;fa6b;fa70;fada;20000;2a6d7;2f800;2fa1e"},
		{"Tagbanwa", "1760;176d;176e;1771;1772;1774"},
		{"Katakana", "30a1;30fb;30fd;3100;31f0;3200;32d0;32ff;3300;3358;ff66;ff70;ff71;ff9e" },
		{"Vai", "a500;a62c"},
		{"Common", "0;41;5b;61;7b;aa;ab;ba;bb;c0;d7;d8;f7;f8;2b9;2e0;2e5;300;374;375;37e;37f;385;386;387;388;589;58a;600;604;60c;60d;61b;61c;61f;620;640;641;660;66a;6dd;6de;964;966;970;971;cf1;cf3;e3f;e40;10fb;10fc;16eb;16ee;1735;1737;1802;1804;1805;1806;2000;200c;200e;2065;206a;2071;2074;207f;2080;208f;20a0;20b6;2100;2126;2127;212a;212c;2132;2133;214e;214f;2150;2153;2160;2190;23e8;2400;2427;2440;244b;2460;269e;26a0;26bd;26c0;26c4;2701;2705;2706;270a;270c;2728;2729;274c;274d;274e;274f;2753;2756;2757;2758;275f;2761;2795;2798;27b0;27b1;27bf;27c0;27cb;27cc;27cd;27d0;2800;2900;2b4d;2b50;2b55;2e00;2e31;2ff0;2ffc;3000;3005;3006;3007;3008;3021;3030;3038;303c;3040;309b;309d;30a0;30a1;30fb;30fd;3190;31a0;31c0;31e4;3220;3244;3250;3260;327f;32d0;3358;3400;4dc0;4e00;a700;a722;a788;a78b;fd3e;fd40;fdfd;fdfe;fe10;fe1a;fe30;fe53;fe54;fe67;fe68;fe6c;feff;ff00;ff01;ff21;ff3b;ff41;ff5b;ff66;ff70;ff71;ff9e;ffa0;ffe0;ffe7;ffe8;ffef;fff9;fffe;10100;10103;10107;10134;10137;10140;10190;1019c;101d0;101fd;1d000;1d0f6;1d100;1d127;1d129;1d167;1d16a;1d17b;1d183;1d185;1d18c;1d1aa;1d1ae;1d1de;1d300;1d357;1d360;1d372;1d400;1d455;1d456;1d49d;1d49e;1d4a0;1d4a2;1d4a3;1d4a5;1d4a7;1d4a9;1d4ad;1d4ae;1d4ba;1d4bb;1d4bc;1d4bd;1d4c4;1d4c5;1d506;1d507;1d50b;1d50d;1d515;1d516;1d51d;1d51e;1d53a;1d53b;1d53f;1d540;1d545;1d546;1d547;1d54a;1d551;1d552;1d6a6;1d6a8;1d7cc;1d7ce;1d800;1f000;1f02c;1f030;1f094;e0001;e0002;e0020;e0080"},
		{"Buhid", "1740;1754"},
		{"Tagalog", "1700;170d;170e;1715"},
		{"Hanunoo", "1720;1735"},
		{"Cyrillic", "400;524;1d2b;1d2c;1d78;1d79;2de0;2e00;a640;a660;a662;a674;a67c;a698"},
		{"Gothic", "10330;1034b"},
		{"Lydian", "10920;1093a;1093f;10940"},
		{"Phoenician", "10900;1091a;1091f;10920"},
		{"Ethiopic", "1200;1249;124a;124e;1250;1257;1258;1259;125a;125e;1260;1289;128a;128e;1290;12b1;12b2;12b6;12b8;12bf;12c0;12c1;12c2;12c6;12c8;12d7;12d8;1311;1312;1316;1318;135b;135f;137d;1380;139a;2d80;2d97;2da0;2da7;2da8;2daf;2db0;2db7;2db8;2dbf;2dc0;2dc7;2dc8;2dcf;2dd0;2dd7;2dd8;2ddf"},
		{"Lycian", "10280;1029d"},
		{"Ogham", "1680;169d"},
		{"Buginese", "1a00;1a1c;1a1e;1a20"},
		{"Inherited", "300;370;64b;656;670;671;951;953;1dc0;1de7;1dfe;1e00;200c;200e;20d0;20f1;302a;3030;3099;309b;fe00;fe10;fe20;fe27;101fd;101fe;1d167;1d16a;1d17b;1d183;1d185;1d18c;1d1aa;1d1ae;e0100;e01f0"},
		{"Ugaritic", "10380;1039e;1039f;103a0"},
		{"Greek", "370;374;375;378;37a;37e;384;385;386;387;388;38b;38c;38d;38e;3a2;3a3;3e2;3f0;400;1d26;1d2b;1d5d;1d62;1d66;1d6b;1dbf;1dc0;1f00;1f16;1f18;1f1e;1f20;1f46;1f48;1f4e;1f50;1f58;1f59;1f5a;1f5b;1f5c;1f5d;1f5e;1f5f;1f7e;1f80;1fb5;1fb6;1fc5;1fc6;1fd4;1fd6;1fdc;1fdd;1ff0;1ff2;1ff5;1ff6;1fff;2126;2127;10140;1018b;1d200;1d246"},
		{"Old_Italic", "10300;1031f;10320;10324"},
		{"Tai_Le", "1950;196e;1970;1975"},
		{"Rejang", "a930;a954;a95f;a960"},
		{"Canadian_Aboriginal", "1401;1677"},
		{"Osmanya", "10480;1049e;104a0;104aa"},
		{"Syloti_Nagri", "a800;a82c"},
		{"Hangul","1100;115a;115f;11a3;11a8;11fa;3131;318f;3200;321f;3260;327f;ac00;d7a4;ffa0;ffbf;ffc2;ffc8;ffca;ffd0;ffd2;ffd8;ffda;ffdd"},
		{"Kayah_Li", "a900;a930"},
		{"Ol_Chiki", "1c50;1c80"},
		{"Shavian", "10450;10480"},
		{"Carian", "102a0;102d1"},
		{"Old_Persian", "103a0;103c4;103c8;103d6"},
		{"Thaana", "780;7b2"},
		{"Cypriot", "10800;10806;10808;10809;1080a;10836;10837;10839;1083c;1083d;1083f;10840"},
		{"Sundanese", "1b80;1bab;1bae;1bba"},
		{"Tifinagh", "2d30;2d66;2d6f;2d70"},
		{"Phags_Pa", "a840;a878"},
		{"Nko", "7c0;7fb"},
		{"Cuneiform", "12000;1236f;12400;12463;12470;12474"},
		{"Arabic", "606;60c;60d;61b;61e;61f;621;640;641;64b;656;65f;66a;670;671;6dd;6de;700;750;780;fb50;fbb2;fbd3;fd3e;fd50;fd90;fd92;fdc8;fdf0;fdfd;fe70;fe75;fe76;fefd"},
		{"Bopomofo", "3105;312e;31a0;31b8"},
		{"Kharoshthi", "10a00;10a04;10a05;10a07;10a0c;10a14;10a15;10a18;10a19;10a34;10a38;10a3b;10a3f;10a48;10a50;10a59"},
		{"Lao", "e81;e83;e84;e85;e87;e89;e8a;e8b;e8d;e8e;e94;e98;e99;ea0;ea1;ea4;ea5;ea6;ea7;ea8;eaa;eac;ead;eba;ebb;ebe;ec0;ec5;ec6;ec7;ec8;ece;ed0;eda;edc;ede"},
		{"Limbu", "1900;191d;1920;192c;1930;193c;1940;1941;1944;1950"},
		{"Tamil", "b82;b84;b85;b8b;b8e;b91;b92;b96;b99;b9b;b9c;b9d;b9e;ba0;ba3;ba5;ba8;bab;bae;bba;bbe;bc3;bc6;bc9;bca;bce;bd0;bd1;bd7;bd8;be6;bfb"},
		{"Lepcha", "1c00;1c38;1c3b;1c4a;1c4d;1c50"},
		{"Yi", "a000;a48d;a490;a4c7"},
		{"Latin", "41;5b;61;7b;aa;ab;ba;bb;c0;d7;d8;f7;f8;2b9;2e0;2e5;1d00;1d26;1d2c;1d5d;1d62;1d66;1d6b;1d78;1d79;1dbf;1e00;1f00;2071;2072;207f;2080;2090;2095;212a;212c;2132;2133;214e;214f;2160;2189;2c60;2c70;2c71;2c7e;a722;a788;a78b;a78d;a7fb;a800;fb00;fb07;ff21;ff3b;ff41;ff5b"},
		{"Syriac", "700;70e;70f;74b;74d;750"},
		{"Runic", "16a0;16eb;16ee;16f1"},
		{"Gurmukhi", "a01;a04;a05;a0b;a0f;a11;a13;a29;a2a;a31;a32;a34;a35;a37;a38;a3a;a3c;a3d;a3e;a43;a47;a49;a4b;a4e;a51;a52;a59;a5d;a5e;a5f;a66;a76"},
		{"Deseret", "10400;10450"},
		{"New_Tai_Lue", "1980;19aa;19b0;19ca;19d0;19da;19de;19e0"},
		{"Sinhala", "d82;d84;d85;d97;d9a;db2;db3;dbc;dbd;dbe;dc0;dc7;dca;dcb;dcf;dd5;dd6;dd7;dd8;de0;df2;df5"},
		{"Saurashtra", "a880;a8c5;a8ce;a8da"},
		{"Cham", "aa00;aa37;aa40;aa4e;aa50;aa5a;aa5c;aa60"},
		{"Gujarati", "a81;a84;a85;a8e;a8f;a92;a93;aa9;aaa;ab1;ab2;ab4;ab5;aba;abc;ac6;ac7;aca;acb;ace;ad0;ad1;ae0;ae4;ae6;af0;af1;af2"},
		{"Kannada", "c82;c84;c85;c8d;c8e;c91;c92;ca9;caa;cb4;cb5;cba;cbc;cc5;cc6;cc9;cca;cce;cd5;cd7;cde;cdf;ce0;ce4;ce6;cf0"},
		{"Oriya", "b01;b04;b05;b0d;b0f;b11;b13;b29;b2a;b31;b32;b34;b35;b3a;b3c;b45;b47;b49;b4b;b4e;b56;b58;b5c;b5e;b5f;b64;b66;b72"},
		{"Cherokee", "13a0;13f5"},
		{"Thai", "e01;e3b;e40;e5c"},
		{"Hiragana", "3041;3097;309d;30a0"},
		{"Armenian", "531;557;559;560;561;588;58a;58b;fb13;fb18"},
		{"Bengali", "981;984;985;98d;98f;991;993;9a9;9aa;9b1;9b2;9b3;9b6;9ba;9bc;9c5;9c7;9c9;9cb;9cf;9d7;9d8;9dc;9de;9df;9e4;9e6;9fb"},
		{"Telugu", "c01;c04;c05;c0d;c0e;c11;c12;c29;c2a;c34;c35;c3a;c3d;c45;c46;c49;c4a;c4e;c55;c57;c58;c5a;c60;c64;c66;c70;c78;c80"},
		{"Glagolitic", "2c00;2c2f;2c30;2c5f"},
		{"Malayalam", "d02;d04;d05;d0d;d0e;d11;d12;d29;d2a;d3a;d3d;d45;d46;d49;d4a;d4e;d57;d58;d60;d64;d66;d76;d79;d80"},
		{"Devanagari", "901;93a;93c;94e;950;951;953;955;958;964;966;970;971;973;97b;980"},
		{"Georgian", "10a0;10c6;10d0;10fb;10fc;10fd;2d00;2d26"},
		{"Balinese", "1b00;1b4c;1b50;1b7d"},
		{"Coptic", "3e2;3f0;2c80;2ceb;2cf9;2d00"},
		{"Hebrew", "591;5c8;5d0;5eb;5f0;5f5;fb1d;fb37;fb38;fb3d;fb3e;fb3f;fb40;fb42;fb43;fb45;fb46;fb50"},
		{"Khmer", "1780;17de;17e0;17ea;17f0;17fa;19e0;1a00"},
		{"Mongolian", "1800;1802;1804;1805;1806;180f;1810;181a;1820;1878;1880;18ab"},
		{"Myanmar", "1000;109a;109e;10a0"},
		{"Tibetan", "f00;f48;f49;f6d;f71;f8c;f90;f98;f99;fbd;fbe;fcd;fce;fd5"},
		{"Linear_B", "10000;1000c;1000d;10027;10028;1003b;1003c;1003e;1003f;1004e;10050;1005e;10080;100fb"},

		{"Common.assigned", new Integer(1982)},
		{"Latin.assigned", new Integer(875)},
		{"Arabic.assigned", new Integer(909)},
		{"Greek.assigned", new Integer(326)},
		{"Cyrillic.assigned", new Integer(238)},
		{"Hebrew.assigned", new Integer(128)},
		{"Han.assigned", new Integer(28129)},
		{"Hangul.assigned", new Integer(11615)},
		{"Katakana.assigned", new Integer(282)},
		{"Hiragana.assigned", new Integer(86)},
		{"Thai.assigned", new Integer(86)},
		{"Inherited.assigned", new Integer(130)},
		{"Devanagari.assigned", new Integer(99)},
		{"Armenian.assigned", new Integer(90)},
		{"Malayalam.assigned", new Integer(78)},
		{"Telugu.assigned", new Integer(80)},
		{"Saurashtra.assigned", new Integer(0)},
		{"Syriac.assigned", new Integer(71)},
		{"Sinhala.assigned", new Integer(80)},
		{"Oriya.assigned", new Integer(79)},
		{"Gujarati.assigned", new Integer(78)},
		{"Lepcha.assigned", new Integer(0)},
		{"Gurmukhi.assigned", new Integer(75)},
		{"Tamil.assigned", new Integer(61)},
		{"Limbu.assigned", new Integer(0)},
		{"Georgian.assigned", new Integer(77)},
		{"Balinese.assigned", new Integer(0)},
		{"Braille.assigned", new Integer(256)},
		{"Yi.assigned", new Integer(1215)},
		{"Canadian_Aboriginal.assigned", new Integer(630)},
		{"Ethiopic.assigned", new Integer(345)},
		{"Cuneiform.assigned", new Integer(0)},
		{"Vai.assigned", new Integer(0)},
		{"Linear_B.assigned", new Integer(0)},
		{"Tibetan.assigned", new Integer(193)},
		{"Mongolian.assigned", new Integer(152)},
		{"Khmer.assigned", new Integer(103)},
		{"Myanmar.assigned", new Integer(78)},
		{"Coptic.assigned", new Integer(14)},
		{"Glagolitic.assigned", new Integer(0)},
		{"Cherokee.assigned", new Integer(85)},
		{"New_Tai_Lue.assigned", new Integer(0)},
		{"Tifinagh.assigned", new Integer(0)},
		{"Cypriot.assigned", new Integer(0)},
		{"Lao.assigned", new Integer(65)},
		{"Thaana.assigned", new Integer(49)},
		{"Shavian.assigned", new Integer(0)},
		{"Ol_Chiki.assigned", new Integer(0)},
		{"Osmanya.assigned", new Integer(0)},
		{"Syloti_Nagri.assigned", new Integer(0)},
		{"Rejang.assigned", new Integer(0)},
		{"Tai_Le.assigned", new Integer(0)},
		{"Ugaritic.assigned", new Integer(0)},
		{"Ogham.assigned", new Integer(28)},
		{"Lydian.assigned", new Integer(0)},
		{"Phoenician.assigned", new Integer(0)},
		{"Hanunoo.assigned", new Integer(0)},
		{"Buhid.assigned", new Integer(0)},
		{"Tagalog.assigned", new Integer(0)},
		{"Tagbanwa.assigned", new Integer(0)},

	};

}
