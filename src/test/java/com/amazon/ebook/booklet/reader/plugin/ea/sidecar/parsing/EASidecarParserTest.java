/*
 * Parses an end-actions sidecar written to a temporary file for a proxy Book. Every method on that
 * proxy returns metadata with a fixed ASIN and the EBOK content type. The JSON mixes one known
 * entry of each kind (a publicSharedRating data item, a grokRate widget and a verticalList layout)
 * with one entry of an unknown class. The assertions show that unknown data, widgets and layouts
 * are dropped while the known ones are kept. The ASIN is a parameter, so the same document can be
 * made to belong to another book, for which parseSidecar returns null.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.sidecar.parsing;

import static org.junit.Assert.*;

import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.Sidecar;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data.PublicSharedRatingData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.layouts.VerticalListLayoutDef;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The end-actions plug-in: the book's end-actions sidecar becomes its data, widgets and layouts. */
public class EASidecarParserTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Book book = (Book) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Book.class },
            new InvocationHandler() {
                final BookMetadata metadata = new BookMetadata(null, null) {
                    public String getASIN() {
                        return "B00TEST";
                    }

                    public String getCdeType() {
                        return "EBOK";
                    }
                };

                // Every call made on the proxy returns this one metadata object.
                public Object invoke(Object proxy, Method m, Object[] args) {
                    return metadata;
                }
            });

    private Sidecar parse(String asin) throws Exception {
        File file = tmp.newFile();
        FileWriter out = new FileWriter(file);
        // The layout requires the "rate" widget and places it in a single body row, while
        // bookInfo's erl of 1200 is what getErlPosition reports.
        out.write("{\"bookInfo\":{\"asin\":\"" + asin + "\",\"contentType\":\"EBOK\",\"refTagSuffix\":\"ea\",\"erl\":1200},"
                + "\"data\":{\"rating\":{\"class\":\"publicSharedRating\",\"value\":4,\"timestamp\":5},"
                + "\"odd\":{\"class\":\"noSuchData\"}},"
                + "\"widgets\":[{\"id\":\"rate\",\"class\":\"grokRate\",\"metricsTag\":\"rt\",\"options\":{\"dataKey\":\"rating\"}},"
                + "{\"id\":\"odd\",\"class\":\"noSuchWidget\"}],"
                + "\"layouts\":[{\"class\":\"verticalList\",\"metricsTag\":\"vl\",\"requiredWidgets\":[\"rate\"],"
                + "\"widgetPlacements\":{\"body\":[[\"rate\"]]}},{\"class\":\"noSuchLayout\"}]}");
        out.close();
        return new EASidecarParser().parseSidecar(book, file);
    }

    @Test
    public void sidecarOfTheBookIsParsedAndUnknownEntriesDropped() throws Exception {
        Sidecar sidecar = parse("B00TEST");
        assertEquals(1200, sidecar.getCommonData().getErlPosition());
        assertEquals(1, sidecar.getDataMap().size());
        assertEquals(4, ((PublicSharedRatingData) sidecar.getDataMap().get("rating")).getRating());
        assertEquals(1, sidecar.getWidgetIdToDef().size());
        assertTrue(sidecar.getWidgetIdToDef().containsKey("rate"));
        assertEquals(1, sidecar.getLayouts().size());
        // One body row holding "rate" gives one slot.
        assertEquals(1, ((VerticalListLayoutDef) sidecar.getLayouts().get(0)).getSlots().size());

        // A sidecar made for another book is not used.
        assertNull(parse("B00OTHER"));
    }
}
