package com.amazon.ebook.framework.gui.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.framework.resources.FoundationResources;
import com.amazon.ebook.framework.resources.UIResources;

import org.junit.Test;

/**
 * The wifi popup's "connection required" text block (TextArea): wrapping at the width it is given
 * and the height it then asks for.
 */
public class TextAreaWrapTest {

    /** Bundles the text area reads by name (so the test build includes them). */
    static final Class[] BUNDLES = { FoundationResources.class, UIResources.class };

    private static TextArea area(String text, int width) {
        TextArea area = new TextArea();
        area.setText(text);
        area.setFiveWayMode(true);
        // Both column counts are zero, so the width given to setBounds sets the wrap: 500 pixels
        // here, with a height of 600.
        area.setColumns(0);
        area.setMinColumns(0);
        area.setBounds(0, 0, width, 600);
        return area;
    }

    @Test
    public void longTextWrapsIntoMoreLinesAndNeedsMoreHeight() {
        String word = "connection ";
        StringBuffer longText = new StringBuffer();
        // 40 copies of "connection " make 440 characters, far more than one line at 500 pixels.
        for (int i = 0; i < 40; i++) {
            longText.append(word);
        }
        TextArea one = area("connection", 500);
        TextArea many = area(longText.toString(), 500);
        assertEquals(1, one.countLines());
        assertTrue(many.countLines() > 3);
        assertTrue(many.getRequiredHeight() > one.getRequiredHeight());
        // Wrapping changes only the layout, never the stored text.
        assertEquals(longText.toString(), many.getText());
    }
}
