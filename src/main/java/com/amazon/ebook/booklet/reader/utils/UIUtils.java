package com.amazon.ebook.booklet.reader.utils;

import com.amazon.agui.swing.CaretDialog;
import com.amazon.agui.swing.ConfirmationDialog;
import com.amazon.ebook.booklet.reader.sdk.ReaderPermanentState;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.FontUtil;
import com.amazon.kindle.agui.util.NativeWindowSurface;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.util.windowsystem.NativeWindowSystem;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.Arrays;
import java.util.ResourceBundle;

public class UIUtils
{
	private static final Log LOG = Log.getLogger("UIUtils");

	public static void positionCaretDialog(
			// dialog to be positioned 
			CaretDialog dialog, 
			// dialog size in pixels
			Dimension size, 
			// parent component 
			Container parent,
			// the component where the dialog's top-left corner will be anchored 
			Container anchorContainer, 
			// the dialog's caret will be centered to this rectangle's center
			Rectangle caretRectangle, 
			// whether to move dialog horizontally to line up dialog's caret with caretRectangle's horizontal center
			boolean moveDialogHorizontally,
			// whether caretRectangle's dimensions are defined in screen-relative coordinates (rather than using parent to compensate for dialog container's origin)
			boolean caretRectangleIsScreenRelative) {

		// Accumulates the final location of the dialog
		Point dialogLocation = anchorContainer.getLocationOnScreen();

		// Horizontally center the dialog on the parent container
		dialogLocation.x += (parent.getWidth() - size.width) / 2;

		// Starts at the anchor's screen location, centered across the parent. For example, parent
		// width 600 and dialog width 400 add 100 to x.
		Rectangle dialogRect = new Rectangle(dialogLocation.x, dialogLocation.y, 
				size.width, size.height);
		final int parentContainerYOffsetOnScreen = parent.getLocationOnScreen().y;

		// The caret's vertical center decides the side. If it is not screen-relative, it is first
		// offset by the anchor's screen y.
		double caretAnchorToTest = caretRectangle.getCenterY();
		if (!caretRectangleIsScreenRelative)
			caretAnchorToTest += dialogLocation.y;

		// Upper half: the dialog goes below the caret and is clamped to the parent's bottom. For
		// example, a parent at y 0 with height 800 and a 200-pixel dialog allow at most y 600.
		if (caretAnchorToTest <= parent.getBounds().getCenterY()) {
			// position the expandable highlight menu below the highlight text
			dialogRect.y += (caretRectangle.y + caretRectangle.height);

			// we're not taller than the container holding the buttons
			final int maxYLocationOnScreen = parentContainerYOffsetOnScreen + parent.getBounds().height - dialogRect.height;
			if (dialogRect.y > maxYLocationOnScreen)
				dialogRect.y = maxYLocationOnScreen;

			dialog.setDialogBounds(dialogRect);
			// make the caret point up since we're showing the rest below the
			// caret
			dialog.setCaretPosition(1);
		} 
		else {
			// position the expandable highlight menu above the highlight text
			// starting from the current y value which is at the highlight text
			dialogRect.y += caretRectangle.y - dialogRect.height; // the
			// menu
			// is now
			// positioned
			// above

			// limit the dialog to appearing on-screen
			if (dialogRect.y < parentContainerYOffsetOnScreen)
				dialogRect.y = parentContainerYOffsetOnScreen;

			dialog.setDialogBounds(dialogRect);
			// make the caret point down since we're showing the rest above the
			// highlighted text
			dialog.setCaretPosition(2);
		}

		// Check if the dialog and the caret need to be moved to line up with the caret host
		if (moveDialogHorizontally) {
			// Horizontally position the dialog's caret to point at the caret host's center
			final int caretHorizontalOffset = (int) caretRectangle.getCenterX() - dialog.getCaretHeight();
			// Make sure it doesn't move off-screen
			dialog.setCaretHorizontalOffset(caretHorizontalOffset < 0 ? 0 : caretHorizontalOffset);
		}
	}

    /**
	 * Util to flatten a 2D arrays into 1D array
	 * 
	 * @param ary 2D array, may contain null rows
	 * @return 1D array of int[]
	 */
	public static int[] flattenIntArrays(int[][] ary)
    {
		if (ary == null)   return null;
	    int count=0;
	    // The first pass sizes the result exactly. Null rows are skipped, and row order is kept.
	    for (int i =0; i < ary.length; i++)
	    {
	      if (ary[i] != null) { count += ary[i].length; }
	    }
	    int[] tmp = new int[count];
	    int pos = 0;
	    for (int i =0; i < ary.length; i++)
	    {
	        if (ary[i] != null)
	        {
	            System.arraycopy(ary[i], 0, tmp, pos, ary[i].length);
	            pos += ary[i].length;
	        }
	    }
	    return tmp;
    }
	
	// utility function for finding the index in fontSizeList of the font size
	// at the given index of the full font size list
	public static int findFontSizeIndex(int currFontSizeIndexInFullList, int[] fontSizeList)
	{
		// the list comes with a flattened set of sublists
		ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.utils.resources.ReaderUtilsResources");
		int[] flattenedFontIndexList = flattenIntArrays((int[][]) rb.getObject("font.menu.size.list"));

		// looks like the state is invalid or we never loaded the full range of font sizes
		if (flattenedFontIndexList.length <= currFontSizeIndexInFullList)
		{
			return -1;
		}

		// binarySearch needs fontSizeList sorted ascending. A size not in the list gives -1.
		int fontSizeIndex = Arrays.binarySearch(fontSizeList, flattenedFontIndexList[currFontSizeIndexInFullList]);

		if (fontSizeIndex < 0)
		{
			return -1;
		}

		return fontSizeIndex;
	}

	public static void triggerWindowFlash(Window w)
	{
		NativeWindowSurface nativeWindow = new NativeWindowSurface(w);

		NativeWindowSystem windowSystem = NativeWindowSystem.getInstance();
		int display = windowSystem.openDisplay();

		try
		{
			windowSystem.createFlashTrigger(display,
					nativeWindow.getWindowNativePeer(),
					0,
					1,
					500,
					0, 0, 0, 0, 0);
		}
		finally
		{
			// The display is closed even if creating the trigger throws.
			windowSystem.closeDisplay(display);
		}
	}
	
	// maps an Embolden slider level onto the 0..100 scale
	public static int getBoldSliderValue(int percentage) {
		ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
		int levels = (Integer) rb.getObject("font.bold.slider.levels");  
		// Integer division. For example, 3 levels give steps of 33, so the top level maps to 99,
		// not 100. Zero levels throws ArithmeticException.
		int percentJump = 100/levels;
		return percentJump * percentage;
	}
	
	// Shows a one-time dialog when the default font stack is used at bold level 3,
	// after setting the default font stack and bold level 3 again.
	public static void showBoldToEmberPlusBoldDialog(final ReaderSDK readerSDK) {

		ReaderUI ui = readerSDK.getReaderUI();
		
		// Returns early if the dialog was shown before, the font is locked, another family is set,
		// or the bold level is not 3.
		if (ReaderPermanentState.getInstance().isBoldToEmberPlusBoldDialogShown()) return;
		if (readerSDK.getContentManager().getCurrentContent().isFontLocked()) return;
		// only for the default font stack
		if (!ui.getFontFamily().equals(FontUtil.getDefaultFontFamily())) return;	
		if (ui.getBoldLevel() != 3) return;
			
		ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.utils.resources.ReaderUtilsResources");

        ui.setFontFamily(FontUtil.getDefaultFontFamily(), true);        	
        // set the font level to 3.
        ui.setBoldLevel(3, true);

        final BookletContext context = (BookletContext)readerSDK.getContext();
        final String title =  rb.getString("dialog.ember.bold.to.ember.plus.bold.title");
        final String text =  rb.getString("dialog.ember.bold.to.ember.plus.bold.text");

        // The dialog is shown on the event thread. The shown flag is set only after showDialog
        // returns.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
        		ConfirmationDialog.showDialog(context.getName(), text, title, 0);
                ReaderPermanentState.getInstance().setBoldToEmberPlusBoldDialogShown(true);
            };
        });	
	}
	
	// Shows a one-time dialog when a bold level above 0 is set.
	public static void showEmboldenToEmberBoldDialog(final ReaderSDK readerSDK) {
		boolean isShown = ReaderPermanentState.getInstance().isEmboldenToEmberBoldDialogShown();
		// Shown only once a bold level above 0 is set and the dialog has not been shown before.
		if ((readerSDK.getReaderUI().getBoldLevel() > 0) && !isShown) {
			ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.utils.resources.ReaderUtilsResources");

	        final BookletContext context = (BookletContext)readerSDK.getContext();
	        final String title =  rb.getString("dialog.embolden.to.ember.bold.title");
	        final String text =  rb.getString("dialog.embolden.to.ember.bold.text");

	        EventQueue.invokeLater(new Runnable() {
	            @Override
	            public void run() {
	        		ConfirmationDialog.showDialog(context.getName(), text, title, 0);
	                ReaderPermanentState.getInstance().setEmboldenToEmberBoldDialogShown(true);
	            };
	        });	
		}
	}
	
	// resets the font to the default font for the reader's language and clears the custom font
	public static void resetFontSelection(ReaderSDK readerSDK) {
        ReaderUI ui = readerSDK.getReaderUI();
        
        ui.setFontFamily(FontUtil.getDefaultFontFamilyForLanguage(readerSDK.getContentLanguage()), false);
        ui.setCustomFont(null);
        ui.setCustomFontIndex(-1);		
	}
	
	// Shows a one-time dialog telling that the custom font is not available.
	public static void showCustomFontNotAvailableOnce(final ReaderSDK readerSDK) {
		boolean isShownBefore = ReaderPermanentState.getInstance().isCustomFontNotAvailDialogShown();
		
		if (Log.isDebugEnabled()) {
			LOG.debug("FONTMENU - showOneTimeCustomFontNotAvail isShownBefore = " + isShownBefore);
		}
		if (!isShownBefore) {
	        ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.utils.resources.ReaderUtilsResources");
			EventQueue.invokeLater(new Runnable() {
	            @Override
	            public void run() {
	                final BookletContext context = (BookletContext)readerSDK.getContext();
	            	String title =  rb.getString("dialog.custom.font.not.avail.title");
	            	String text =  rb.getString("dialog.custom.font.not.avail.text");
	            	ConfirmationDialog.showDialog(context.getName(), text, title, 0);
	                ReaderPermanentState.getInstance().setCustomFontNotAvailDialogShown(true);
	            }
	        });
        }		
	}

	public static boolean requiresFontWarning(String fontId, BookMetadata bookMetadata) {

		// RTL books need a warning only when RTL layout is supported, while CJK books always do.
		boolean requiresLineGapForRtl = ReaderUtils.isRtlLayoutSupported() && bookMetadata.isRightToLeft();
		boolean requiresLineGapForCjk = bookMetadata.isCjk();
		return requiresLineGapForRtl || requiresLineGapForCjk;
	}

    public static int[] flatten(int[][] ary) { return flattenIntArrays(ary); }
    public static int[] selectFontSizes(int[][] ary) { return flattenIntArrays(ary); }
    public static int indexOf(int currFontSizeIndexInFullList, int[] fontSizeList) { return findFontSizeIndex(currFontSizeIndexInFullList, fontSizeList); }
    /** The renderer's layout mode for the user's layout setting (the same numbers). */
    public static int toLayoutMode(int layoutSetting) { return layoutSetting; }
    /** Saved preferences fit the book's layout unless they ask for several columns (none saved: they fit). */
    public static boolean isLayoutCompatible(com.amazon.ebook.booklet.reader.sdk.content.FontPreferences prefs, BookMetadata metadata) {
        return prefs == null || metadata == null || prefs.getColumns() <= 1;
    }
    /** The number of text columns for the user's column setting (at least one). */
    public static int getColumnCount(int columnSetting) { return columnSetting < 1 ? 1 : columnSetting; }
    public static int mapFontIndex(int currFontSizeIndexInFullList, int[] fontSizeList) { return findFontSizeIndex(currFontSizeIndexInFullList, fontSizeList); }
    public static int normalizeBoldIndex(int percentage) { return getBoldSliderValue(percentage); }
    public static int gO(int percentage) { return getBoldSliderValue(percentage); }
    public static void refresh(Window w) { triggerWindowFlash(w); }
    public static void a(Window w) { triggerWindowFlash(w); }
    /** Font sizes rounded to whole points. */
    public static int[] a(float[] sizes) {
        int[] result = new int[sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            result[i] = Math.round(sizes[i]);
        }
        return result;
    }
    public static void positionDialog(CaretDialog dialog, Dimension size, Container parent, Container anchorContainer, Rectangle caretRectangle, boolean moveDialogHorizontally, boolean caretRectangleIsScreenRelative) { positionCaretDialog(dialog, size, parent, anchorContainer, caretRectangle, moveDialogHorizontally, caretRectangleIsScreenRelative); }
    public static boolean isBoldUnsupported(String fontId, BookMetadata bookMetadata) { return requiresFontWarning(fontId, bookMetadata); }
    public static void resetToDefaultFont(ReaderSDK readerSDK) { resetFontSelection(readerSDK); }
    /** The one-time font dialogs whose own conditions hold (the bold levels of the fonts in use). */
    public static void showFontCheckPopup(final ReaderSDK readerSDK) {
        showBoldToEmberPlusBoldDialog(readerSDK);
        showEmboldenToEmberBoldDialog(readerSDK);
    }
    public static void scheduleFontCheckPopup(final ReaderSDK readerSDK) { showFontCheckPopup(readerSDK); }
}
