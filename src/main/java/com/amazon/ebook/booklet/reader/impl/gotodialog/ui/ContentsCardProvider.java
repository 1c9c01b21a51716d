/*
 * Exposes a GotoDialogImpl as the table-of-contents card of the go-to dialog, with priority 0 and
 * a title from the go-to dialog resource bundle. The dialog is built once in the constructor and
 * serves as both the card component and the view. update highlights the current reading position
 * in it. Only the primary action reaches the dialog; hide and show actions are accepted and
 * dropped.
 */
package com.amazon.ebook.booklet.reader.impl.gotodialog.ui;

import com.amazon.ebook.booklet.reader.gotodialog.GotoCardProvider;
import com.amazon.ebook.booklet.reader.impl.ui.GotoDialogImpl;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JComponent;

/**
 * Implementation of {@link GotoCardProvider} for the Table of Contents card.
 */
public class ContentsCardProvider extends GotoCardProvider
{
    private static final String RESOURCE_BUNDLE = "com.amazon.ebook.booklet.reader.impl.gotodialog.ui.resources.GotoDialogResources";

    /**
     * Cards are sorted by ascending priority when the tabbed dialog is built, so 0 places this
     * card ahead of any provider with a higher value.
     */
    private static final int PRIORITY = 0;

    /**
     * Card Name
     */
    public static final String CARD_NAME = "Contents";

    private GotoDialogImpl dialog;


    public ContentsCardProvider(ReaderSDK sdk)
    {
        // Pick the dialog mode from the book type.
        int type = sdk.getCurrentBook().getType();
        int dialogMode;
        // Book type 3 selects dialog mode 1; every other type selects mode 3.
        if (type != 3)
        {
            dialogMode = 3;
        }
        else
        {
            dialogMode = 1;
        }
        dialog = new GotoDialogImpl(sdk, dialogMode);
    }

    @Override
    public void update()
    {
        dialog.highlightCurrentPosition();
    }

    @Override
    public String getTitle()
    {
        return ResourceBundle.getBundle(RESOURCE_BUNDLE).getString("goto.dialog.contents.title");
    }

    @Override
    public int getPriority()
    {
        return PRIORITY;
    }

    public JComponent getCardComponent()
    {
        return dialog;
    }

    public String getCardName()
    {
        return CARD_NAME;
    }

    public void setCloseAction(AbstractAction action)
    {
        dialog.addAction(action);
    }

    public void setHideAction(AbstractAction action)
    {
        // No-op
    }

    public void setShowAction(AbstractAction action)
    {
        // No-op
    }

    // GotoCardProvider: the view is the contents dialog; the primary action closes, the secondary
    // hides and the tertiary shows the go-to dialog.

    @Override
    public JComponent getView()
    {
        return getCardComponent();
    }

    @Override
    public String getSubtitle()
    {
        return null;
    }

    @Override
    public void setPrimaryAction(AbstractAction action)
    {
        setCloseAction(action);
    }

    @Override
    public void setSecondaryAction(AbstractAction action)
    {
        // The hide and show actions reach empty methods, so the dialog never receives them.
        setHideAction(action);
    }

    @Override
    public void setTertiaryAction(AbstractAction action)
    {
        setShowAction(action);
    }
}
