/*
 * Transliterates Han characters in a string to tone-less pinyin syllables and copies every other
 * character unchanged. toPinyinString walks the text one code point at a time and asks
 * getPinyinForCodePoint for each one. That method finds the range in unicodeRangeStarts that holds
 * the code point, reads one char from that range's string in syllableIndices, and uses the char as
 * an index into pinyinSyllables. syllableIndices is filled once, during class initialization, by
 * buildSyllableIndices, which runs ICU's transliterator over every code point from the first range
 * start up to 0x2FA20.
 */
package com.amazon.i18n.text;

/**
 * Class for converting Han characters to Pinyin.
 *
 */
public class HanPinyinConverter {
    /**
     * Returns a pinyin transliteration for the given text.
     *
     * @param text Text that may contain Han characters.
     * @return Pinyin transliteration. Characters without a known pinyin
     *     syllable are copied unchanged.
     */
    public static String toPinyinString(final String text) {
        StringBuilder pinyinText = new StringBuilder();

        // i counts chars, not code points. A supplementary code point spans two chars, so both
        // branches below add one more step to pass its low surrogate. A null text throws
        // NullPointerException on length(), and an empty text returns an empty string.
        for (int i = 0; i < text.length(); i ++) {
            int chr = text.codePointAt(i);
            String pinyinSyllable = getPinyinForCodePoint(chr);
            if (pinyinSyllable == null) {
                // No syllable for this character.
                pinyinText.appendCodePoint(chr);
                // Skip the low surrogate of a supplementary code point.
                if (chr > 0xffff) {
                    i ++;
                }
                continue;
            }

            // A pinyin syllable gets a space character in front when it
            // follows a letter, a mark or a surrogate.
            switch (Character.getType(i == 0 ? 0 : text.charAt(i - 1))) {
                // The type comes from the previous char of the input, not of the output, so two
                // adjacent Han characters that both have syllables come out separated by one
                // space. At i == 0 the type of char 0 is CONTROL, which matches no case, so the
                // result never starts with a space. A preceding supplementary character is seen
                // through its low surrogate, hence the SURROGATE case. Digits, spaces and
                // punctuation add nothing.
                case Character.UPPERCASE_LETTER:
                case Character.LOWERCASE_LETTER:
                case Character.TITLECASE_LETTER:
                case Character.MODIFIER_LETTER:
                case Character.OTHER_LETTER:
                case Character.NON_SPACING_MARK:
                case Character.ENCLOSING_MARK:
                case Character.COMBINING_SPACING_MARK:
                case Character.SURROGATE:
                    pinyinText.append(" ");
                    break;
            }

            // Nothing is added after the syllable, so an unmapped character that follows, such as
            // 'A', is joined straight onto it with no space.
            pinyinText.append(pinyinSyllable);
            // Skip one character. A supplementary code point takes two chars.
            if (chr > 0xffff) {
                i ++;
            }
        }

        return pinyinText.toString();
    }

    /**
     * Returns the syllable for one code point, or null when the code point lies below or past the
     * covered ranges, or its entry holds the 0xffff marker.
     */
    private static String getPinyinForCodePoint(int chr) {
        // Looking for the highest index where the actual unicode code point
        // value starts.
        int chrIndex;
        // This linear scan relies on unicodeRangeStarts being ascending, and it ends with chrIndex
        // equal to the number of starts not above chr. For example, with chr = 20000 the first
        // larger start is 40899 at index 5, so chrIndex becomes 4 after the decrement below and
        // the offset is 32.
        for (chrIndex = 0; chrIndex < unicodeRangeStarts.length; chrIndex ++) {
            if (chr < unicodeRangeStarts[chrIndex]) {
                break;
            }
        }
        // chr is below the first start, 11904.
        if (chrIndex == 0) {
            // No start code point for this character.
            return null;
        }
        chrIndex --;
        int offsetInRange = chr - unicodeRangeStarts[chrIndex];
        // Each range string is exactly as long as the gap to the next start, so this check only
        // rejects code points at or beyond 0x2FA20 in the last range.
        if (offsetInRange >= syllableIndices[chrIndex].length()) {
            // Not in range.
            return null;
        }

        char codeValue = syllableIndices[chrIndex].charAt(offsetInRange);
        if (codeValue==0xffff) {
            // No syllable.
            return null;
        }
        // codeValue came from this same array's positions during building, so it is always a valid
        // index.
        return pinyinSyllables[codeValue];
    }

    /**
     * Each entry's position is the value stored in syllableIndices. The indices are computed at
     * class load from the current order, so reordering is harmless, but the array must stay
     * shorter than 0xffff entries so that no index collides with the no-syllable marker.
     */
    static final String[] pinyinSyllables = {"you", "chang", "ya", "yin",
            "ren", "jiong", "dao", "bo", "jie", "xiao", "wu", "wang", "si",
            "yao", "ji", "xin", "shou", "sui", "ri", "yue", "dai", "mu", "min",
            "shui", "biao", "zhao", "qiang", "niu", "quan", "shi", "gang",
            "yu", "rou", "ju", "cao", "hu", "yi", "xi", "jian", "yan", "bei",
            "che", "chuo", "fu", "jin", "zhang", "men", "qing", "wei", "ye",
            "feng", "fei", "ma", "gu", "gui", "niao", "lu", "mai", "huang",
            "mian", "qi", "chi", "long", "gun", "zhu", "pie", "jue", "er",
            "tou", "ru", "ba", "mi", "bing", "qian", "li", "bao", "bi",
            "fang", "kou", "tu", "zhi", "da", "nu", "zi", "cun", "shan",
            "chuan", "gong", "gan", "guang", "ge", "pu", "wen", "dou", "shu",
            "mao", "huo", "pan", "pian", "xuan", "gua", "wa", "sheng", "yong",
            "tian", "pi", "ne", "bai", "he", "xue", "fou", "yang", "lao",
            "lei", "chen", "jiu", "she", "zhou", "gen", "se", "chong", "xing",
            "jiao", "zou", "zu", "shen", "bian", "zhui", "xiang", "gao",
            "hei", "ding", "ling", "nian", "sa", "qiu", "kua", "xie", "chou",
            "nuo", "dan", "xu", "xiong", "liu", "lin", "zhen", "nei", "cheng",
            "zhuo", "ao", "zuo", "dong", "su", "qiong", "kuang", "nao", "die",
            "ying", "beng", "lan", "miao", "luo", "chai", "hun", "hui",
            "rao", "han", "tai", "jun", "lue", "tang", "zhai", "ran", "kui",
            "ta", "ou", "diao", "mie", "cai", "liang", "man", "du", "ting",
            "qin", "nan", "qia", "dian", "ci", "lang", "hua", "di", "ruan",
            "e", "qie", "rui", "deng", "zan", "zhan", "chua", "chu", "kuai",
            "xia", "bie", "heng", "lou", "ti", "le", "sun", "xian", "que",
            "jia", "la", "ke", "ai", "huan", "shua", "shuang", "gai", "fan",
            "pang", "guo", "n", "fa", "pou", "hou", "qu", "xun", "nie",
            "hong", "tun", "wai", "lun", "pen", "chun", "duo", "ze", "ku",
            "gou", "xiu", "cu", "kuo", "zha", "cong", "po", "sai", "leng",
            "rong", "pao", "kan", "weng", "wan", "hao", "jing", "tan", "bu",
            "zang", "mei", "dui", "bang", "zhuan", "zong", "liao", "chan",
            "meng", "qiao", "nang", "yun", "kai", "tao", "lai", "ban", "kong",
            "pei", "peng", "sou", "can", "suo", "tong", "sao", "an", "cha",
            "lian", "nou", "nen", "cui", "nai", "huai", "hai", "luan", "mang",
            "ning", "ming", "zui", "kang", "de", "chui", "tui", "za", "zhe",
            "song", "cen", "ni", "cuo", "tuo", "qun", "tiao", "duan", "yuan",
            "run", "wo", "cuan", "sha", "zhun", "kun", "chuang", "zao",
            "zheng", "pin", "ben", "jiang", "juan", "ceng", "zhong", "fen",
            "hang", "nin", "lie", "san", "te", "shun", "ce", "guai", "keng",
            "na", "shai", "den", "tuan", "chuai", "shao", "nuan", "piao",
            "reng", "mou", "pai", "ang", "guan", "shuo", "hen", "kuan", "zai",
            "mo", "neng", "shuai", "ping", "cang", "chao", "nong", "zuan",
            "ken", "geng", "bin", "zen", "dang", "zeng", "dun", "ca", "en",
            "rang", "kao", "ruo", "teng", "seng", "pa", "zun", "niang", "nue",
            "ka", "sang", "suan", "tie", "shuan", "shang", "diu", "ha", "me",
            "fo", "lia", "cou", "m", "a", "ga", "yo", "o", "dia", "hm", "lo",
            "zhuang", "re", "zei", "zhua", "zhuai", "rua", "sen", "gei",
            "fiao", "ei", "miu", "eng", "nun", "cei", "wong", "din"};

    /**
     * Start code point of each range used for mapping into syllableIndices.
     */
    static final int[] unicodeRangeStarts = {11904, 12295, 12344, 13312,
            19968, 40899, 63744, 131072, 131307, 131531, 131567, 131620,
            131671, 131721, 131861, 131993, 132014, 132252, 134196, 134282,
            134380, 134433, 134496, 134567, 134648, 134702, 134800, 134861,
            134934, 135004, 135110, 135185, 135225, 135306, 135897, 135956,
            136012, 136152, 136255, 136585, 136949, 137112, 137273, 137338,
            137393, 137951, 138541, 138696, 138820, 140779, 140910, 140968,
            141079, 141164, 141253, 141282, 141339, 141424, 141497, 141683,
            141989, 142123, 142181, 142209, 142277, 142313, 142399, 142484,
            142512, 142589, 142624, 142693, 142720, 142797, 142838, 144374,
            144486, 144567, 144656, 144766, 144882, 144918, 144983, 145107,
            145186, 145272, 146652, 146707, 146782, 146912, 147015, 147116,
            147226, 147269, 147364, 147397, 147459, 147553, 147616, 147688,
            147932, 147988, 148044, 148068, 148146, 148200, 148279, 148349,
            148439, 148465, 148500, 148628, 148667, 148689, 149798, 149842,
            149869, 149924, 149973, 150029, 150070, 150120, 150217, 152812,
            153278, 154509, 154651, 154727, 154822, 154896, 155844, 155901,
            156021, 157225, 157519, 158520, 158639, 158735, 158891, 159056,
            159154, 159193, 159339, 159494, 159631, 159748, 159870, 159951,
            160013, 160056, 160110, 160571, 160896, 164165, 164225, 165143,
            165205, 165331, 165644, 165772, 166352, 166423, 166501, 166579,
            166657, 166721, 166778, 166826, 166867, 166898, 167541, 173981,
            174152, 174254, 174602, 174749, 175801, 175824, 176034, 176225,
            176264, 176348, 176424, 176688, 176848, 176896, 176936, 176985,
            177099, 177156, 177334, 177383, 177422, 177632, 177693, 177800,
            177883, 177910, 194560};

    /**
     * For each range, one char per code point from the range's start to the next range's start:
     * the index of the code point's syllable in pinyinSyllables, or 0xffff for none. Built from
     * ICU's Han to Latin transliteration (declared last: it reads the two tables above).
     */
    static final String[] syllableIndices = buildSyllableIndices();

    /**
     * Builds one string per range. Together the strings hold 183200 chars, one for each code point
     * from 11904 to 0x2FA1F, so class loading pays for a script check on each of them and a
     * transliteration for each Han code point.
     */
    private static String[] buildSyllableIndices() {
        // Maps each syllable text to its first position in pinyinSyllables, so a duplicate entry
        // keeps the lower index.
        java.util.Map<String, Integer> index = new java.util.HashMap<String, Integer>();
        for (int i = 0; i < pinyinSyllables.length; i++) {
            if (!index.containsKey(pinyinSyllables[i])) {
                index.put(pinyinSyllables[i], Integer.valueOf(i));
            }
        }
        // The Latin-ASCII step folds the accented pinyin produced by Han-Latin down to plain
        // ASCII, so it can match the tone-less table entries.
        com.ibm.icu.text.Transliterator toLatin = com.ibm.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
        String[] result = new String[unicodeRangeStarts.length];
        for (int r = 0; r < unicodeRangeStarts.length; r++) {
            int start = unicodeRangeStarts[r];
            // The last range is the CJK compatibility supplement, which ends at U+2FA1F.
            int end = r + 1 < unicodeRangeStarts.length ? unicodeRangeStarts[r + 1] : 0x2FA20;
            StringBuilder sb = new StringBuilder(end - start);
            for (int cp = start; cp < end; cp++) {
                Integer syllable = null;
                // Code points that are not in the Han script, including unassigned gaps inside a
                // range, skip transliteration and get the 0xffff marker.
                if (com.ibm.icu.lang.UScript.getScript(cp) == com.ibm.icu.lang.UScript.HAN) {
                    String latin = toLatin.transliterate(new String(Character.toChars(cp)));
                    // Lowercasing uses a fixed locale so that the result does not depend on the
                    // default locale's case rules. Output that is not exactly one table entry,
                    // such as several syllables or a character left untransliterated, misses the
                    // map and becomes the marker.
                    syllable = index.get(latin.trim().toLowerCase(java.util.Locale.ENGLISH));
                }
                // The cast keeps the index intact because every index is below
                // pinyinSyllables.length, which is well under 0xffff.
                sb.append(syllable == null ? (char) 0xffff : (char) syllable.intValue());
            }
            // Each string's length equals end minus start, which is what the offset check in
            // getPinyinForCodePoint relies on.
            result[r] = sb.toString();
        }
        return result;
    }
}
