/*
 * Finnish n-gram recognizer: its constructor gives the inherited n-gram machinery the language
 * code "fi" and this class's static table of long n-gram values.
 */
package com.amazon.ebook.util.text.recognizer;

/** N-gram recognizer for Finnish text. 
 */
public class FinnishRecognizer extends NGramRecognizer {
    /**
     * The implicit no-argument superclass constructor runs first, so these assignments replace any
     * values the superclass gave language and ngrams2.
     */
    public FinnishRecognizer () {
        language = "fi";
        ngrams2 = finnishNgrams;
    }

    /**
     * One static array shared by every instance; ngrams2 receives this reference rather than a
     * copy, so changing an element would affect every Finnish recognizer.
     */
    private static final long[] finnishNgrams = {
        137445900385L,
        137445900399L,
        137445965921L,
        137445965935L,
        137445965941L,
        137446228078L,
        137446490213L,
        137446490217L,
        137446555745L,
        137446555765L,
        137446686817L,
        188980658282L,
        188980658283L,
        416613924971L,
        416613924980L,
        416614711328L,
        416614842400L,
        416618184814L,
        416618709107L,
        416618905708L,
        416619036704L,
        416619364468L,
        416619429920L,
        433798774892L,
        433798905888L,
        433799233652L,
        433799299188L,
        450974449696L,
        450978644076L,
        450978775072L,
        450978775141L,
        450979102821L,
        450979102825L,
        450979102836L,
        450979168372L,
        455272890400L,
        459569037413L,
        459569037417L,
        463863349363L,
        463863545953L,
        463863545957L,
        463863545961L,
        472448499819L,
        472448499824L,
        472448499827L,
        472448499828L,
        472448499830L,
        472449286176L,
        472453021806L,
        476748251251L,
        476748578848L,
        493927596064L,
        493927858286L,
        493928120352L,
        493928775777L,
        493928841313L,
        493928841444L,
        498222563360L,
        498222563425L,
        498222825580L,
        498223480937L,
        498223808609L,
        498223808740L,
        498231148576L,
        979259752480L,
    };
}
