/*
 * Checks that the widget info for the first action button matches that button's width and
 * on-screen x position. Two AnnotationActions with labels of different lengths are shown in a
 * packed frame. The info looked up for Edit_Action.0 is then compared with the widget's first
 * child component.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeFalse;

import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;

import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class AnnotationDialogWidgetActionsTest {

    private static AnnotationAction action(String name, String testId) {
        AnnotationAction action = new AnnotationAction(null, null, null, name) {
            public void actionPerformed(ActionEvent e) {
            }
        };
        // The test ID stored here is what getWidgetInfo is later asked for, with .0 appended.
        action.putValue("lab126TestID", testId);
        return action;
    }

    @Test
    public void widgetInfoOfTheFirstButtonIsThatButtons() throws Exception {
        // Skipped when there is no display, because showing a JFrame and reading a location on
        // screen both require one.
        assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
        final AnnotationDialogWidgetActions widget = new AnnotationDialogWidgetActions(null,
                Arrays.asList(action("Edit a long label", "Edit_Action"), action("Del", "Delete_Action")));
        final JFrame frame = new JFrame();
        try {
            // Adding, packing and showing run on the event thread, and invokeAndWait returns only
            // after they finish, so the sizes and positions read below are already set.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    frame.add(widget);
                    frame.pack();
                    frame.setVisible(true);
                }
            });
            ReaderUIWidgetData data = (ReaderUIWidgetData) widget.getWidgetInfo("Edit_Action.0");
            assertEquals(widget.getComponent(0).getWidth(), data.getWidgetWidth().intValue());
            assertEquals(widget.getComponent(0).getLocationOnScreen().x, data.getWidgetXPosition().intValue());
        } finally {
            // The frame is disposed even when an assertion fails.
            frame.dispose();
        }
    }
}
