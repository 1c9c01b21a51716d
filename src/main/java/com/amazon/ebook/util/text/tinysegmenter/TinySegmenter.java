/*
 * Splits text read through a CodePointReader into tokens by scoring each char boundary with
 * weights from SegmenterModel. nextChar builds the entries, which sit in a small sliding window.
 * The window is padded with three B markers before the text and three E markers after it.
 * isPhraseBreak scores each entry using three entries of context on each side plus the last three
 * decisions. nextToken drives the loop: it appends chars to tokenBuffer, emits a token through
 * flushToken at each break, and calls refill to slide the window when lookahead runs out. Token
 * offsets are the reader's UTF-16 char positions.
 */
package com.amazon.ebook.util.text.tinysegmenter;

import com.ibm.icu.lang.UCharacter;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/* package */
class TinySegmenter {

    /**
     * One window entry: a code point with its string, its one-letter class, and the half-open char
     * range [start, end) it took in the reader. The B markers carry -1 for both ends.
     */
    public static class CharInfo {
        public int cp;
        public String str;
        public String type;
        public int start;
        public int end;
    }

    /**
     * A segmented run made of the concatenated strings of its entries, running from the first
     * entry's start to the last entry's end.
     */
    public static class Token {
        public String str;
        public int start;
        public int end;


        /**
         * Equal only to another Token with the same str (both may be null), the same start and the
         * same end.
         */
        public boolean equals(Object obj)
        {
            boolean ret = true;
            if (obj instanceof Token) {
                Token objToken = (Token) obj;
                ret = ret && (str == null ? objToken.str == null : str.equals(objToken.str));
                ret = ret && start == objToken.start;
                ret = ret && end == objToken.end;
            }
            else
            {
                ret = false;
            }
            return ret;
        }
    }

    private final static int DEFAULT_CAPACITY = 4096;

    /**
     * Smallest window allowed, because isPhraseBreak reads three entries before position plus the
     * current entry and two after it.
     */
    private final static int DEFAULT_BUFFER_SIZE = 7;

    /**
     * Largest token in chars; a run that reaches this length is emitted even without a break.
     */
    private final static int DEFAULT_MAX_TOKEN_SIZE = 255;

    private CodePointReader reader;

    private boolean eos = false;

    /**
     * Counts the E markers nextChar has already produced, from 0 to 3.
     */
    private int endMarkerIndex = 0;

    /**
     * Sliding window of entries. Entries below position are context already placed in tokens. The
     * last three before windowLimit are lookahead that is not yet scored.
     */
    private CharInfo[] window;

    private int windowLimit = 0;

    /**
     * Index of the next entry to score; it never drops below 3, so three context entries always
     * sit behind it.
     */
    private int position = 0;

    private boolean done = false;

    /**
     * Decisions for the last three scored positions, each "B" or "O". All three start as "U" until
     * scoring begins.
     */
    private String typeOlder = "U", typePrev = "U", typeCurrent = "U";

    /**
     * Entries of the token being built; tokenLength says how many are filled.
     */
    private CharInfo[] tokenBuffer;

    private int tokenLength = 0;

    /**
     * Maps a code point to one of the letters M, H, I, K, A, N or O, testing fixed ranges in that
     * order. kanjiMarkers is checked first, so its members get M even though all of them lie
     * inside the first H range. Anything unmatched, such as a space, gets O.
     */
    private String charClass(int codePoint) {
        if (kanjiMarkers.contains(new Integer(codePoint))) {
            return "M";
        } else if ((19968 <= codePoint && codePoint <= 40864)
                || (codePoint == 12293 || codePoint == 12294
                        || codePoint == 12533 || codePoint == 12534)) {
            return "H";
        } else if (12353 <= codePoint && codePoint <= 12435) {
            return "I";
        } else if ((12449 <= codePoint && codePoint <= 12532)
                || codePoint == 12540
                || (65393 <= codePoint && codePoint <= 65438)
                || codePoint == 65392) {
            return "K";
        } else if ((97 <= codePoint && codePoint <= 122)
                || (65 <= codePoint && codePoint <= 90)
                || (65345 <= codePoint && codePoint <= 65370)
                || (65313 <= codePoint && codePoint <= 65338)) {
            return "A";
        } else if ((48 <= codePoint && codePoint <= 57)
                || (65296 <= codePoint && codePoint <= 65305)) {
            return "N";
        } else {
            return "O";
        }

    }

    /**
     * Fixed, unmodifiable set of Integer code points, filled by an instance initializer of an
     * anonymous HashSet.
     */
    private final static Set kanjiMarkers = Collections
            .unmodifiableSet(new HashSet() {
                {
                    addAll(Arrays.asList(new Integer[] {
                            new Integer(19968),
                            new Integer(20108),
                            new Integer(19977),
                            new Integer(22235),
                            new Integer(20116),
                            new Integer(20845),
                            new Integer(19971),
                            new Integer(20843),
                            new Integer(20061),
                            new Integer(21313),
                            new Integer(30334),
                            new Integer(21315),
                            new Integer(19975),
                            new Integer(20740),
                            new Integer(20806), }));
                }
            });

    public TinySegmenter() {
    }

    public TinySegmenter(CodePointReader reader) {
        this(reader, DEFAULT_BUFFER_SIZE, DEFAULT_MAX_TOKEN_SIZE);
    }

    /**
     * A window smaller than 7 would leave isPhraseBreak without enough context, and maxTokenSize
     * must exceed 1.
     */
    private TinySegmenter(CodePointReader reader, int bufferSize,
            int maxTokenSize) {
        if (bufferSize < DEFAULT_BUFFER_SIZE || maxTokenSize <= 1)
            throw new IllegalArgumentException(
                    "Invalid bufferSize or maxTokenSize");
        this.reader = reader;
        this.window = new CharInfo[bufferSize];
        this.tokenBuffer = new CharInfo[maxTokenSize];

    }

    /**
     * Reads one code point as an entry along with its char range. Once the reader returns -1, the
     * next three calls yield the markers E1, E2 and E3 (class O), and every later call returns
     * null. Only E1 keeps reader positions; E2 and E3 get -1.
     */
    public CharInfo nextChar() throws IOException {
        CharInfo ret = new CharInfo();
        if (this.eos) {
            ret.start = -1;
            ret.end = -1;
            ret.cp = -1;
        } else {
            ret.start = reader.getPosition();
            ret.cp = reader.read();
            ret.end = reader.getPosition();
        }
        if (ret.cp < 0) { // end of stream, override output
            this.eos = true;
            switch (this.endMarkerIndex) {
            case 0:
                ret.str = "E1";
                ret.type = "O";
                this.endMarkerIndex++;
                break;
            case 1:
                ret.str = "E2";
                ret.type = "O";
                this.endMarkerIndex++;
                break;
            case 2:
                ret.str = "E3";
                ret.type = "O";
                this.endMarkerIndex++;
                break;
            default:
                return null;
            }
        } else {
            ret.str = UCharacter.toString(ret.cp);
            ret.type = charClass(ret.cp);
        }
        return ret;
    }

    /**
     * Seeds slots 0 to 2 with B3, B2 and B1 so the first scored char already has three entries
     * behind it.
     */
    private void initWindow() {
        CharInfo b3 = new CharInfo();
        b3.cp = 0;
        b3.str = "B3";
        b3.type = "O";
        b3.start = -1;
        b3.end = -1;
        window[0] = b3;

        CharInfo b2 = new CharInfo();
        b2.cp = 0;
        b2.str = "B2";
        b2.type = "O";
        b2.start = -1;
        b2.end = -1;
        window[1] = b2;

        CharInfo b1 = new CharInfo();
        b1.cp = 0;
        b1.str = "B1";
        b1.type = "O";
        b1.start = -1;
        b1.end = -1;
        window[2] = b1;

        windowLimit = 3;
        position = 3;

    }

    /**
     * Keeps the last six entries (fewer at the start) at the front, resets position to 3, then
     * reads until the window is full or nextChar returns null, and returns the number of new
     * entries. Example with 7 slots and windowLimit 7: entries 1 to 6 move to 0 to 5, old entry 4
     * (the unscored one) becomes position 3, one entry is read, and 1 is returned.
     */
    private int refill() throws IOException {
        int base = 0, readCount = 0;

        base = windowLimit - 6;
        if (base < 0)
            base = 0;
        int i = 0;
        for (; base + i < windowLimit; i++) {
            window[i] = window[base + i];
        }
        readCount = windowLimit = i;
        position = 3;
        while (windowLimit < window.length) {
            CharInfo nextChar = nextChar();
            if (nextChar == null)
                break;
            window[windowLimit++] = nextChar;
        }
        return windowLimit - readCount;
    }

    public Token nextToken() throws IOException {
        Token ret = null;
        if (done)
            return ret;
        // First call fills the window. Exactly three new entries means only E1 to E3 came back, so
        // the input was empty and no token is returned. Otherwise the first real char starts the
        // first token without being scored.
        if (windowLimit <= 0) {
            initWindow();
            if (refill() <= 3) {
                done = true;
                return null;
            } else {
                tokenBuffer[tokenLength++] = window[position++];
            }
        }
        // Stopping three short of windowLimit means c1 to c3 always exist and the trailing E
        // markers are never added to a token.
        while (position < windowLimit - 3 && ret == null) {
            // A true result means the char joins the current token. The buffer is flushed here
            // only when it is full.
            if (isPhraseBreak()) {
                tokenBuffer[tokenLength++] = window[position++];
                if (tokenLength < tokenBuffer.length)
                    continue;
                ret = flushToken();
            } else {
                // A break: emit the pending token, then start a new one with this char.
                if (tokenLength > 0)
                    ret = flushToken();
                tokenBuffer[tokenLength++] = window[position++];
            }
        }
        // No token finished in this window, so slide and retry. refill returns 0 only after
        // nextChar has returned null, meaning all input and all E markers are already in the
        // window.
        if (ret == null && refill() > 0)
            return nextToken();
        // Input is exhausted: the buffered chars form the last token, and every later call returns
        // null.
        if (ret == null) {
            done = true;
            ret = flushToken();
        }
        return ret;
    }

    /**
     * Joins the buffered entries into a Token and empties the buffer. For example, entries at
     * [5,6) and [6,8) give start 5 and end 8.
     */
    private Token flushToken() {
        Token token = new Token();
        StringBuffer sb = new StringBuffer();
        token.start = tokenBuffer[0].start;
        for (int i = 0; i < tokenLength; i++) {
            sb.append(tokenBuffer[i].str);
            token.end = tokenBuffer[i].end;
        }
        token.str = sb.toString();
        tokenLength = 0;
        return token;
    }

    /**
     * Scores the boundary before the entry at position. The score is a fixed bias plus model
     * weights looked up for char, class and prior-decision n-grams over the three entries before
     * and the three from position on. A positive score records B and returns false; otherwise it
     * records O and returns true. The history shifts on every call, so calls must follow window
     * order.
     */
    private boolean isPhraseBreak() {
        boolean result = true;
        CharInfo o3 = window[position - 3];
        CharInfo o2 = window[position - 2];
        CharInfo o1 = window[position - 1];
        CharInfo c1 = window[position];
        CharInfo c2 = window[position + 1];
        CharInfo c3 = window[position + 2];

        int score = -332;
        score += scoreOf(SegmenterModel.prevBoundary1, this.typeOlder);
        score += scoreOf(SegmenterModel.prevBoundary2, this.typePrev);
        score += scoreOf(SegmenterModel.prevBoundary3, this.typeCurrent);
        score += scoreOf(SegmenterModel.prevBoundaryBigram1, this.typeOlder + this.typePrev);
        score += scoreOf(SegmenterModel.prevBoundaryBigram2, this.typePrev + this.typeCurrent);
        score += scoreOf(SegmenterModel.charUnigram1, o3.str);
        score += scoreOf(SegmenterModel.charUnigram2, o2.str);
        score += scoreOf(SegmenterModel.charUnigram3, o1.str);
        score += scoreOf(SegmenterModel.charUnigram4, c1.str);
        score += scoreOf(SegmenterModel.charUnigram5, c2.str);
        score += scoreOf(SegmenterModel.charUnigram6, c3.str);
        score += scoreOf(SegmenterModel.charBigram1, o2.str + o1.str);
        score += scoreOf(SegmenterModel.charBigram2, o1.str + c1.str);
        score += scoreOf(SegmenterModel.charBigram3, c1.str + c2.str);
        score += scoreOf(SegmenterModel.charTrigram1, o3.str + o2.str + o1.str);
        score += scoreOf(SegmenterModel.charTrigram2, o2.str + o1.str + c1.str);
        score += scoreOf(SegmenterModel.charTrigram3, o1.str + c1.str + c2.str);
        score += scoreOf(SegmenterModel.charTrigram4, c1.str + c2.str + c3.str);
        score += scoreOf(SegmenterModel.typeUnigram1, o3.type);
        score += scoreOf(SegmenterModel.typeUnigram2, o2.type);
        score += scoreOf(SegmenterModel.typeUnigram3, o1.type);
        score += scoreOf(SegmenterModel.typeUnigram4, c1.type);
        score += scoreOf(SegmenterModel.typeUnigram5, c2.type);
        score += scoreOf(SegmenterModel.typeUnigram6, c3.type);
        score += scoreOf(SegmenterModel.typeBigram1, o2.type + o1.type);
        score += scoreOf(SegmenterModel.typeBigram2, o1.type + c1.type);
        score += scoreOf(SegmenterModel.typeBigram3, c1.type + c2.type);
        score += scoreOf(SegmenterModel.typeTrigram1, o3.type + o2.type + o1.type);
        score += scoreOf(SegmenterModel.typeTrigram2, o2.type + o1.type + c1.type);
        score += scoreOf(SegmenterModel.typeTrigram3, o1.type + c1.type + c2.type);
        score += scoreOf(SegmenterModel.typeTrigram4, c1.type + c2.type + c3.type);
        score += scoreOf(SegmenterModel.boundaryTypeUnigram1, this.typeOlder + o3.type);
        score += scoreOf(SegmenterModel.boundaryTypeUnigram2, this.typePrev + o2.type);
        score += scoreOf(SegmenterModel.boundaryTypeUnigram3, this.typeCurrent + o1.type);
        score += scoreOf(SegmenterModel.boundaryTypeBigram1, this.typePrev + o2.type + o1.type);
        score += scoreOf(SegmenterModel.boundaryTypeBigram2, this.typePrev + o1.type + c1.type);
        score += scoreOf(SegmenterModel.boundaryTypeBigram3, this.typeCurrent + o2.type + o1.type);
        score += scoreOf(SegmenterModel.boundaryTypeBigram4, this.typeCurrent + o1.type + c1.type);
        score += scoreOf(SegmenterModel.boundaryTypeTrigram1, this.typePrev + o3.type + o2.type + o1.type);
        score += scoreOf(SegmenterModel.boundaryTypeTrigram2, this.typePrev + o2.type + o1.type + c1.type);
        score += scoreOf(SegmenterModel.boundaryTypeTrigram3,
                this.typeCurrent + o3.type + o2.type + o1.type);
        score += scoreOf(SegmenterModel.boundaryTypeTrigram4,
                this.typeCurrent + o2.type + o1.type + c1.type);

        String type = "O";
        if (score > 0) {
            type = "B";
            result = false;
        }
        // Shift the history so the next call sees this decision as typeCurrent.
        this.typeOlder = this.typePrev;
        this.typePrev = this.typeCurrent;
        this.typeCurrent = type;
        return result;
    }

    /**
     * Returns the weight of entry in the model map, or 0 when the entry is absent, so unseen
     * n-grams add nothing.
     */
    private int scoreOf(Map m, String entry) {
        int result = 0;
        Integer score = (Integer) m.get(entry);
        if (score != null) {
            result = Integer.parseInt(score.toString());
        }
        return result;
    }
}
