package com.amazon.ebook.framework.gui.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.amazon.ebook.framework.gui.SquareImages;
import com.amazon.ebook.framework.resources.FoundationResources;
import com.amazon.ebook.framework.resources.UIResources;

import org.junit.Rule;
import org.junit.Test;

/**
 * A text field's selection (TextSelection): deleting what is selected.
 */
public class TextSelectionTest {

    /** Bundles the field reads by name (so the test build includes them). */
    static final Class[] BUNDLES = { FoundationResources.class, UIResources.class };

    @Rule
    public final SquareImages images = new SquareImages();

    @Test
    public void deletingTheWholeSelectedTextClearsIt() {
        TextField field = new TextField();
        TextSelection selection = new TextSelection(field);
        selection.setSelectedText("hello");

        selection.deleteSelection(true);

        assertEquals("", field.getText());
        assertFalse(selection.isSelected());
    }
}
