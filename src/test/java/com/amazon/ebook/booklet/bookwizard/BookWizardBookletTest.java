package com.amazon.ebook.booklet.bookwizard;

import static org.junit.Assert.assertTrue;

import com.amazon.ebook.framework.booklet.event.StartEvent;
import com.amazon.kindle.booklet.TestHost;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

/** The book wizard, started as its host starts it, shows its welcome screen to the registered customer. */
public class BookWizardBookletTest {

    @Test
    public void startShowsWelcomeToTheCustomer() {
        final JPanel root = new JPanel();
        final BookWizardBooklet booklet = new BookWizardBooklet();
        // Built on the test host's context with root, so the screens are added under root.
        booklet.create(TestHost.context(booklet, root));

        booklet.start(new StartEvent(StartEvent.StartId.FOREGROUND));

        // Passes if any label anywhere in the tree contains "Reader".
        assertTrue(text(root).indexOf("Reader") >= 0);
    }

    /** The text of the labels in the container, top to bottom. */
    private static String text(Container c) {
        StringBuffer s = new StringBuffer();
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof JLabel && ((JLabel) children[i]).getText() != null) {
                s.append(((JLabel) children[i]).getText()).append('\n');
            }
            // A JLabel is a Container too, so the search descends into every component, depth
            // first.
            if (children[i] instanceof Container) {
                s.append(text((Container) children[i]));
            }
        }
        return s.toString();
    }
}
