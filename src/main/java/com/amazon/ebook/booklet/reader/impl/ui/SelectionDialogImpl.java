/*
 * Selection dialog sized from the reader resources, with a horizontal offset chosen to keep it off
 * the selected text. While selection mode is active, it listens for global key events on its
 * frame. Page down and page up presses update whether the selection is visible, and every event
 * then passes on to the UI context. Preparing the command bar makes it the target of
 * SearchBackAction.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.agui.swing.event.GlobalKeyEventDispatcher;
import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.agui.swing.event.WhispherKeyEventDispatcher;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.utils.SelectionUtils;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.selection.SelectionMetricsPublisher;
import com.amazon.ebook.util.log.Log;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

public class SelectionDialogImpl extends AbstractSelectionDialogImpl implements WhispherKeyEventDispatcher
{
    /** Logger instance */
    private static final Log LOG = Log.getLogger("SelectionDialogImpl");

    private static  final String KEY_WINDOWID = "SelectionDialogImpl";
    /**
     * getMaxButtonCount returns EXPANDED_MODE, 1, when the title bar is enabled, and COMPACT_MODE,
     * 4, otherwise.
     */
    private static final int COMPACT_MODE = 4;
    private static final int EXPANDED_MODE = 1;

    /**
     * Creates the selection dialog.
     * 
     * @param sdk
     *            An instance of a reader SDK object.
     * @param selectionMetricsPublisher
     *            Publisher for selection metrics.
     */
	public SelectionDialogImpl( ReaderSDKImpl sdk, SelectionMetricsPublisher selectionMetricsPublisher) {
        super(sdk, selectionMetricsPublisher);
    }

    public String getWindowId()
    {
        return KEY_WINDOWID;
    }
    
    @Override
    public Dimension getDialogSize()
    {
        // Width is fixed by the select.minimum.width resource, and height follows the current
        // preferred size.
        ResourceBundle res = ResourceBundle.getBundle( "com.amazon.ebook.booklet.reader.resources.ReaderResources" );
        int width = (Integer) res.getObject("select.minimum.width");
        return new Dimension(width, getPreferredSize().height);
    }

    @Override
    public int getMaxButtonCount()
    {
        return titleBarEnabled ? EXPANDED_MODE : COMPACT_MODE;
    }

    @Override
    public void prepareCommandBar()
    {
        // Points SearchBackAction's static field at this dialog, so every back action navigates
        // here, replacing any earlier dialog.
        SearchBackAction.setBackDialog(this);
    }
    
    @Override
    public int computeCaretOffset(Rectangle selectionRect) {
        ResourceBundle res = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        Insets insets = (Insets)res.getObject("select.insets");

        // get info about the page view
        Rectangle bounds = readerSdk.getUIManager().getPageView().getBounds();

        int width = (int)getDialogSize().getWidth();
        // The offset starts at the page's left edge plus both insets. Example: bounds.x 0, insets
        // 10 and 10, and width 300 give 20. A selection at x 200 with width 150 ends at 350, past
        // 320, so on a 600-wide page the offset becomes 600 - 10 - 10 - 300 = 280.
        int caretOffset = (bounds.x + insets.left + insets.right);

        // Check if the dialog is overlapping with the selected text. If so,
        // move it out of the way.
        if (caretOffset + width < selectionRect.getX() + selectionRect.width) {
            caretOffset = bounds.width - insets.left - insets.right - width;
        }
        return caretOffset;
    }
          
    @Override
    public boolean showElement( Element element, boolean chapterSelected, boolean hasOverlapPage )
    {
        // The key listener and whisper touch support are added only on entering selection mode, so
        // showing further elements does not register them again.
        if ( !isSelectionModeActive() ) {
            GlobalKeyEventDispatcher.getinstance().addKeyEventListner(getFrame(), this);
            KindleFrameFactory.setWhisperTouchSupport(getFrame(), true);
        }
        return super.showElement( element, chapterSelected, hasOverlapPage );
    }

    @Override
    public void closeDialog()
    {
        // Removes the frame's key listener before the superclass closes, undoing the registration
        // in showElement.
        GlobalKeyEventDispatcher.getinstance().removeKeyEventListner(getFrame());
        super.closeDialog();
    }
    
	public void dispatchKeyEvent(WhisperTouchEvent event) {
		final ReaderUIContext uiContext = readerSdk.getUIManager().getUIContext();
		// Only key presses change visibility: page down checks the end of the selection and page
		// up checks the start.
		if (event.getKeyCode() == KeyEvent.VK_PAGE_DOWN
				&& event.getID() == KeyEvent.KEY_PRESSED) {
			setSelectionVisible(SelectionUtils.isEndSelectionVisible(readerSdk));
		} else if (event.getKeyCode() == KeyEvent.VK_PAGE_UP
				&& event.getID() == KeyEvent.KEY_PRESSED) {
			setSelectionVisible(SelectionUtils.isStartSelectionVisible(readerSdk));
		}

		// Every event, including releases and other keys, still goes to the UI context.
		uiContext.handleKeyEvent(event);
	}
}
