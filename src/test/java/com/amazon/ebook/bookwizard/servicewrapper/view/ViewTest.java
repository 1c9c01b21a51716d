/*
 * Builds Views from wizard service JSON with View.fromJson. One test checks what a full answer
 * keeps: its id, the widgets that can be built, their data, the running state and the fixed widget
 * ids. The other checks that answers lacking an id, widgets or data give null.
 */
package com.amazon.ebook.bookwizard.servicewrapper.view;

import static org.junit.Assert.*;

import com.amazon.ebook.bookwizard.servicewrapper.widget.TextWidget;
import com.amazon.ebook.bookwizard.servicewrapper.widget.TextWidgetData;
import com.amazon.ebook.bookwizard.servicewrapper.widget.Widget;

import java.util.Arrays;

import org.junit.Test;

/** The book wizard's job: each step's view is built from the wizard service's JSON answer. */
public class ViewTest {

    /**
     * Three widgets are shared by the answers: w1 is text with a style and alignment, w2 has a
     * type no widget is built for, and w3 is text with no style. Only w1 is expected to survive.
     */
    private static final String WIDGETS = "\"widgets\":[{\"id\":\"w1\",\"type\":\"text\",\"dataKey\":\"greet\","
            + "\"style\":\"HEADER\",\"alignment\":\"CENTER\"},{\"id\":\"w2\",\"type\":\"unknownKind\",\"dataKey\":\"x\"},"
            + "{\"id\":\"w3\",\"type\":\"text\",\"dataKey\":\"nostyle\"}]";

    @Test
    public void viewIsBuiltFromTheServiceAnswer() {
        // Data entry x is TextWidgetData with no label and is the data key of the dropped w2; the
        // test expects it to be missing from the widget data.
        View view = View.fromJson("{\"view\":{\"id\":\"genreSelectionView\"," + WIDGETS + ","
                + "\"data\":{\"greet\":{\"type\":\"TextWidgetData\",\"label\":{\"display\":\"Hello\",\"language\":\"en-US\"}},"
                + "\"x\":{\"type\":\"TextWidgetData\"}},"
                + "\"runningState\":{\"step\":\"2\"},\"fixedWidgetIds\":[\"w1\"]}}");

        assertEquals("genreSelectionView", view.getId());
        // The widget of an unknown type and the one missing its style are dropped.
        assertEquals(1, view.getWidgets().size());
        Widget widget = (Widget) view.getWidgets().get(0);
        assertTrue(widget instanceof TextWidget);
        assertEquals("greet", widget.getDataKey());
        assertTrue(view.getWidgetData().get("greet") instanceof TextWidgetData);
        assertFalse(view.getWidgetData().containsKey("x"));
        // The running state's values come back as the JSON strings they were sent as, so "2" and
        // not a number.
        assertEquals("2", view.getRunningState().get("step"));
        assertEquals(Arrays.asList(new String[] { "w1" }), view.getFixedWidgetIds());
    }

    @Test
    public void answersWithoutIdWidgetsOrDataGiveNoView() {
        // Text that is not an answer at all gives null, just like the structurally incomplete
        // answers below.
        assertNull(View.fromJson(""));
        // The widgets here are valid, but an empty id is enough to give no view.
        assertNull(View.fromJson("{\"view\":{\"id\":\"\"," + WIDGETS + ",\"data\":{}}}"));
        // The id and data are present, but an empty widget array gives no view.
        assertNull(View.fromJson("{\"view\":{\"id\":\"v\",\"widgets\":[],\"data\":{}}}"));
        // The id and widgets are valid, but the data object is missing entirely.
        assertNull(View.fromJson("{\"view\":{\"id\":\"v\"," + WIDGETS + "}}"));
    }
}
