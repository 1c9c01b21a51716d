/*
 * Czech n-gram recognizer: its constructor gives the inherited n-gram machinery the language code
 * "cs" and this class's static table of long n-gram values.
 */
package com.amazon.ebook.util.text.recognizer;

/** N-gram recognizer for Czech text. 
 */
public class CzechRecognizer extends NGramRecognizer {
    /**
     * The implicit no-argument superclass constructor runs before these assignments, so the values
     * set here replace whatever the superclass leaves in language and ngrams2.
     */
    public CzechRecognizer () {
        language = "cs";
        ngrams2 = czechNgrams;
    }

    /**
     * One static array shared by every instance; ngrams2 receives this reference, not a copy, so
     * changing an element would change it for all Czech recognizers.
     */
    private static final long[] czechNgrams = {
        137445310496L,
        137445376121L,
        137445507183L,
        137445900389L,
        137446162529L,
        137446162533L,
        137446228000L,
        137446228068L,
        137446293615L,
        137446293618L,
        137446293849L,
        137446424687L,
        137446490213L,
        137446490223L,
        137446490228L,
        137446555759L,
        137446686752L,
        137446686841L,
        137446948961L,
        416613924976L,
        425208381472L,
        425208578080L,
        433793794160L,
        433793794163L,
        433793794166L,
        433798840352L,
        433798906093L,
        446683873312L,
        446683873380L,
        450979102836L,
        455273152544L,
        459569102949L,
        463863087136L,
        463863349280L,
        472452759584L,
        472461672480L,
        472464949280L,
        472461934624L,
        476743467120L,
        476747923566L,
        476748316777L,
        476748906612L,
        476749037600L,
        476749103201L,
        481043611748L,
        481043611754L,
        481043808367L,
        481058947173L,
        493927858208L,
        493928513653L,
        493928841313L,
        493928841321L,
        493928841326L,
        498222825586L,
        498223415533L,
        498223480864L,
        502513270896L,
        1640684126240L,
        966374850797L,
        1000734195823L,
        1017909346416L,
        1017909346419L,
        1017914392608L,
        1481770336356L
   };
}
