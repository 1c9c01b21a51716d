package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.AnnotationDialogWidgetData;
import com.amazon.ebook.booklet.reader.plugin.annotation.dialog.snippet.NoteSnippet;
import com.amazon.ebook.booklet.reader.plugin.publicnotes.PublicNote;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Simple Widget that display the resonance Annotiation of type Note.
 *
 *
 */
public class NoteWidget extends AnnotationDialogWidget {

    private String noteText;
    private List actions;

    /**
     * Constructor.
     * @param sdk reader SDK
     * @param annotation the note
     * @param deleteAction delete action
     * @param hostPanel hosting panel
     */
    public NoteWidget(ReaderSDK sdk, Annotation annotation, AbstractAction deleteAction, AnnotationPanel hostPanel) {
        super(sdk, annotation, deleteAction, hostPanel);
    }

    @Override
    public void buildContent() {
        removeAll();
        actions = new ArrayList();
        // A note gets only the edit action; delete is not added here.
        actions.add(EditNoteAction.create(readerSdk, annotation, annotationPanel));

        addContentLabel();
        // The note text goes between the content label and the snippet; the order of these calls
        // is the order on screen.
        buildLabel();
        addSnippet(new NoteSnippet(readerSdk, annotation));

        addFooter(actions);
    }

    /**
     * Adds the note label.
     */
    protected void buildLabel() {
        JLabel noteLbl = new JLabel();
        // need to create a note for the label depending if it's a public note or not
        switch ( annotation.getType() ) {
        // Type 2 is a personal Note and type 8 a PublicNote; the cast has to match the type code.
        case 2:
            noteLbl.setText( ( ( Note ) this.annotation ).getText() );
            break;

        case 8:
            noteLbl.setText( ( ( PublicNote ) this.annotation ).getText() );
            break;

        default:
            // For any other type no label is added and noteText keeps its old value.
            return;
        }
        noteText = noteLbl.getText();
        Insets contentInsets = ( Insets ) this.resourceBundle.getObject( "annotation.dialog.note.snippet.insets" );
        noteLbl.setFont( ( Font ) this.resourceBundle.getObject( "annotation.dialog.note.snippet.font" ) );

        /**
         * When Bidi is enabled, for RTL languages we should align the label text to the right.
         * However we need to add a wrapper panel to align the label in the panel without stretching
         * to the width of the tabbed pane.
        */
        if(ReaderUtils.isBidiEnabled()){
            KindleSwingBidiUtilities.enableAutoOrientation(noteLbl, true);

            // With bidi on, the label sits in a wrapper so it can align right for RTL text without
            // BoxLayout stretching it across the full width.
            BoxLayoutPanel noteLblWrapper = new BoxLayoutPanel(BoxLayout.Y_AXIS);
            noteLblWrapper.setOpaque(false);
            noteLblWrapper.setBorder(new EmptyBorder(contentInsets));

            // The insets go on the wrapper, so the label's own border is cleared to avoid applying
            // them twice.
            noteLbl.setBorder(new EmptyBorder(0, 0, 0, 0));

            if (ReaderBidiUtils.getDirection(noteText) == BidiUtil.Direction.RTL) {
                noteLbl.setAlignmentX(Component.RIGHT_ALIGNMENT);
            }
            else
            {
                noteLbl.setAlignmentX(Component.LEFT_ALIGNMENT);
            }

            noteLblWrapper.add( noteLbl );
            // The wrapper stays left aligned; only the label inside it moves to the right for RTL.
            noteLblWrapper.setAlignmentX(Component.LEFT_ALIGNMENT);
            add( noteLblWrapper );
        }
        else {
            noteLbl.setBorder( new EmptyBorder( contentInsets ) );
            noteLbl.setAlignmentX( Component.LEFT_ALIGNMENT );
            // Only the non-bidi label gets a gesture listener.
            noteLbl.addMouseListener( new GestureDispatcher() );
            add( noteLbl );
        }
    }

    public List getWidgetNames() {
        List ret = new ArrayList();
        if(this.annotation.getType() == 2 ) {
            ret.add("Note");
        }
        else if(this.annotation.getType() == 8) {
            ret.add("Public_Note");
        }
        return ret;
    }

    @Override
    public UIWidgetData getWidgetInfo(String widgetName) {
        AnnotationDialogWidgetData uiWidgetData = new AnnotationDialogWidgetData(widgetName, noteText, getLabelText());
        uiWidgetData.setVisible(getParent().getParent().isVisible());
        uiWidgetData.setBounds(getLocationOnScreen().x, getLocationOnScreen().y, getWidth(), getHeight());

        return uiWidgetData;
    }

    public boolean shouldEnumerateChildren() {
        // enumerate children only while the enclosing dialog is visible.
        return getParent().getParent().isVisible();
    }

    @Override
    public String getName() {
        if(this.annotation.getType() == 2 ) {
            return "Note";
        }
        else if(this.annotation.getType() == 8) {
            return "Public_Note";
        }

        // Returns null for types other than 2 and 8, matching the empty list from getWidgetNames.
        return null;
    }

    @Override
    public List getActions() {
        return actions;
    }

    /**
     * Class to act as a wrapper for a single component to cope with the fact
     * that a BoxLayout will stretch out the component to fill the available
     * space. Specify the orientation in the constructor
     * (BoxLayout.X_AXIS|BoxLayout.Y_AXIS).
     */
    private class BoxLayoutPanel extends JPanel {

        private static final int UNSPECIFIED = -1;

        /**
         * 1 parameter constructor
         *
         * @param axis
         *            - orientation for the box layout - X_AXIS|Y_AXIS
         */
        public BoxLayoutPanel(int axis) {
            setLayout(new BoxLayout(this, axis));
        }

        /*
         * (non-Javadoc)
         * @see javax.swing.JComponent#getMinimumSize()
         */
        @Override
        public Dimension getMinimumSize() {
            // A minimum width of zero lets the wrapper shrink with its parent, and the
            // Short.MAX_VALUE widths let it fill the row; each keeps its content's height.
            return new Dimension(0, super.getMinimumSize().height);
        }

        /*
         * (non-Javadoc)
         * @see javax.swing.JComponent#getMaximumSize()
         */
        @Override
        public Dimension getMaximumSize() {
            return new Dimension(Short.MAX_VALUE, super.getMaximumSize().height);
        }

        /*
         * (non-Javadoc)
         * @see javax.swing.JComponent#getPreferredSize()
         */
        @Override
        public Dimension getPreferredSize() {
            return new Dimension(Short.MAX_VALUE, super.getPreferredSize().height);
        }
    }
}
