/*
 * English entries that reword the two time-left messages, placing the time first, as in 12 mins
 * left in chapter. The keys equal those in ReadingTimerResources and the _en suffix follows Java
 * ResourceBundle locale naming; all three resolution-specific arrays are empty.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.format.MessageFormat;

public class ReadingTimerResources_en extends KindleResourceBundle
{
    public ReadingTimerResources_en()
    {
        this.CONTENTS_DEFAULT = new Object[][]{
                // UI Strings
                {"timer.ui.timeLeft.section", new MessageFormat(
                        "{0, plural,=0 {Chapter complete} one {{1} left in chapter} other {{1} left in chapter}}")},
                {"timer.ui.timeLeft.book", new MessageFormat(
                        "{0, plural,=0 {Book complete} one {{1} left in book} other {{1} left in book}}")},
                };
        this.CONTENTS_600x800_167 = new Object[][] { // no differences for this resolution.
        };
        this.CONTENTS_758x1024_212 = new Object[][] { // no differences for this resolution.
        };
        this.CONTENTS_1072x1448_300 = new Object[][] { // no differences for this resolution.
        };
    }
}
