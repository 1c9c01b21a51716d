/*
 * Builds a book widget whose content panel holds a single toggle button for marking the book as
 * want-to-read, and exposes that button to widget and accessibility queries. createContentPanel
 * loads the label and creates the action, then addWantToReadButton measures, sizes and places the
 * button, whose initial state copies the book's want-to-read flag. Clicking runs the action, which
 * refuses a new selection once the downloads limit is reached and otherwise toggles the book and
 * notifies the downloads config. wantToReadButton stays null until createContentPanel has run.
 */
package com.amazon.ebook.bookwizard.view;

import com.amazon.agui.swing.MultilineToggleButton;
import com.amazon.ebook.bookwizard.action.WantToReadAction;
import com.amazon.ebook.bookwizard.config.views.KUDownloadsConfig;
import com.amazon.ebook.bookwizard.data.CoverRendererInfo;
import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.util.WidgetUtils;
import com.amazon.ebook.bookwizard.widgetization.BookWizardUIWidgetData;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Book widget that shows a want-to-read toggle button.
 */
public class BookWidgetWithoutStarWidget extends BookWidget implements MultipleAccessibilityWidgetData
{
    /**
     * Assigned only in addWantToReadButton; the click action and getAccessibilityWidgetInfo
     * dereference it, so they rely on the content panel having been built first.
     */
    protected MultilineToggleButton wantToReadButton;
    /**
     * Used both as the button's component name and as its widget ID, so getWidgetNames and the
     * lookup in getAccessibilityWidgetInfo refer to the same widget.
     */
    protected static final String WANT_TO_READ_BUTTON_NAME = "book_want_to_read_button";

    public BookWidgetWithoutStarWidget(BWBook book,CoverRendererInfo cri, String containerID)
    {
        super(book, cri, containerID);
    }



    @Override
    protected Component createContentPanel()
    {
        JPanel tempContentPanel = createBasePanel();

        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.BookDetailResources");
        String labelText = resources.getString("bookDetails.ku.wantToRead.label");
        WantToReadAction action = createWantToReadAction();

        addWantToReadButton(tempContentPanel, labelText, action);

        return tempContentPanel;
    }

    protected void addWantToReadButton(final JPanel tempContentPanel,
            final String labelText, final WantToReadAction action)
    {
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.BookDetailResources");
        //buttons needs to expand or wrap depending on the size specified in the resource file
        Font font = (Font)resources.getObject("BookWidget.wantToReadButton.font");
        FontMetrics fm = getFontMetrics(font);
        // Pixel width of the label in the configured font, so a longer localized label gives a
        // wider button.
        int buttonTextLength = fm.stringWidth(labelText);

        int padding = ((Integer)resources.getObject("BookWidget.wantToReadButton.padding.side")).intValue();
        // Example: a 120 px label plus 20 px padding gives 140; with a minimum width of 160, the
        // next step raises it to 160, so the button is never narrower than the minimum.
        int buttonWidth = buttonTextLength + padding;
        int minimumWidth = ((Integer)resources.getObject("bookDetails.wantToRead.minimum.width")).intValue();
        buttonWidth = Math.max(buttonWidth, minimumWidth);
        int buttonHeight = ((Integer)resources.getObject("BookWidget.wantToReadButton.height")).intValue();

        Dimension size = new Dimension(buttonWidth, buttonHeight);
        Border b = (Border)resources.getObject("bookDetails.wantToRead.border");
        wantToReadButton = new WantToReadButton(labelText, font, size, b, action);
        tempContentPanel.add(wantToReadButton, resources.getObject("BookWidget.wantToReadButton.constraints"));
    }

    private class WantToReadButton extends MultilineToggleButton implements MultipleAccessibilityWidgetData
    {
        public WantToReadButton(String labelText, Font font, Dimension size, Border border, Action action)
        {
            super(labelText, font, size, border, action);
            setName(WANT_TO_READ_BUTTON_NAME);
            // Starts in the book's stored want-to-read state, so the widget shows the earlier
            // choice when it is rebuilt.
            setSelected(BookWidgetWithoutStarWidget.this.book.isWantToRead());
        }

        @Override
        public AccessibleWidgetData getAccessibilityWidgetInfo(String widgetID) {
            BookWizardUIWidgetData widgetData = WidgetUtils.createWidgetData(widgetID, getText(), this);
            // Reported as a radioButton named by its label, with aria-selected carrying the
            // current toggle state.
            widgetData.setAccessibilityData(Boolean.TRUE, "radioButton", getText(), null);
            widgetData.putAccessData("aria-selected", isSelected());
            return widgetData;
        }
    }
    protected WantToReadAction createWantToReadAction()
    {
        return new WantToReadAction(book, null, "BookWizardKuBookDetailsScreen") {
            @Override
            public void actionPerformed(ActionEvent arg0)
            {
                // Only blocks turning a selection on: an already selected book can still be
                // toggled off while the limit is reached.
                if(!book.isSelected() && KUDownloadsConfig.getInstance().isLimitReached())
                {
                    // Refuse the selection and restore the button state
                    BookWidgetWithoutStarWidget.this.wantToReadButton.setSelected(false);
                    BookWidgetWithoutStarWidget.this.wantToReadButton.repaint();

                    return;
                }
                book.toggleWantToRead();
                // Keeps the selected flag equal to the new want-to-read flag after each accepted
                // click, and the config is told afterwards so it sees the updated book.
                book.setSelected(book.isWantToRead());
                KUDownloadsConfig.getInstance().onSelectionChanged();
            }
        };
    }

    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(String widgetID) {
        // Answers for the button with the same data WantToReadButton builds; any other ID falls
        // through to the base widget.
        if (StringUtil.areEqual(WANT_TO_READ_BUTTON_NAME, widgetID)) {
            BookWizardUIWidgetData widgetData = WidgetUtils.createWidgetData(widgetID, wantToReadButton.getText(), wantToReadButton);
            widgetData.setAccessibilityData(Boolean.TRUE, "radioButton", wantToReadButton.getText(), null);
            widgetData.putAccessData("aria-selected", wantToReadButton.isSelected());
            return widgetData;
        }
        return super.getAccessibilityWidgetInfo(widgetID);
    }

    @Override
    public List getWidgetNames() {
        List names = super.getWidgetNames();
        // Lists the button only once it exists, so a caller never gets a name whose lookup would
        // dereference a null button.
        if (wantToReadButton != null) {
            names.add(WANT_TO_READ_BUTTON_NAME);
        }
        return names;
    }


    @Override
    public UIWidgetData getWidgetInfo(String widgetID) {
        // Delegates unchanged; the button's details come only through getAccessibilityWidgetInfo.
        return super.getWidgetInfo(widgetID);
    }

}
