/*
 * Shows an endnote's text in a titled dialog with a close icon, built around a PagedTextPane with
 * a goto button beneath it that follows the endnote link. The constructor builds the goto panel
 * and a partial panel, sizing both from screen fractions in EndnoteResources. setPane must run
 * next to attach the pane and set its size, font, line spacing and language; postDialog then fits
 * the dialog to the pane's content height. showPartialPanel swaps the pane's bottom component for
 * the partial panel, and the widget methods report the visible parts and their data to the widget
 * and accessibility interfaces.
 */
package com.amazon.ebook.booklet.reader.plugin.endnotes;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.mobireader.impl.MobiFontFactory;
import com.amazon.ebook.booklet.mobireader.impl.drawing.AWTFontFactory;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ReaderStateData;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.PagedTextPane;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.LookupMatcher;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Dialog that is displayed when an endnote is clicked on.
 */
public class EndnoteDialog extends ReaderKDialog implements MultipleAccessibilityWidgetData
{
    Log LOG = Log.getLogger( "EndnoteDialog" );

    private final String KEY_WINDOWID = new String("EndnoteDialog");
    private ReaderSDK readerSdk;
    private PagedTextPane pane;
    private EndnoteLink link;
    private JComponent gotoPanel;
    private JComponent partialPanel;
    private JButton gotoButton;
    /**
     * Shared by every dialog; a non-empty match of the book language against the zh,ja list
     * selects the CJK line spacing in setPane.
     */
    private static final LookupMatcher cjkLookupMatcher = new LookupMatcher( "zh,ja" );
    /**
     * Maximum pane area, derived in setPane from the screen size; postDialog reuses its width.
     */
    private Dimension paneSize;
    
    /**
     * Expects readerSdk.getContext() to be a BookletContext, whose name is passed to the
     * superclass along with the "dismissible" string.
     */
    public EndnoteDialog(final ReaderSDK readerSdk, final EndnoteLink link) {
        super( ( (BookletContext)( readerSdk.getContext() ) ).getName(), "dismissible" );
        
        this.readerSdk = readerSdk;
        this.link = link;
        
        setName( "Endnotes_Dialog" );
        setTitleBarEnabled( true );
        // Every Float and Font lookup below casts the stored object, so EndnoteResources must hold
        // exactly those types for these keys.
        ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.endnotes.resources.EndnoteResources");
        setTitle(rb.getString("dialog.title"));
        setCommandBarPosition( -1 );
        setCloseIconButtonEnabled( true );
        // Only removal acts, so the reader UI's focus takeover is released whenever the dialog
        // leaves the window hierarchy, whichever way it is closed.
        addAncestorListener(new AncestorListener()
        {
            public void ancestorAdded(AncestorEvent event)
            {
                //  nothing here for now
            }

            public void ancestorRemoved(AncestorEvent event)
            {
                //  once removed from the window hierarchy, release the reader UI's focus takeover
                readerSdk.getReaderUI().setFocusTakeover( false );
            }

            public void ancestorMoved(AncestorEvent event)
            {
                //  nothing here for now
            }
        });

        // Resource values are fractions of the screen: heights scale with screen height and
        // left/right padding with screen width, then the int cast truncates them; for example 0.05
        // of an 800-pixel height gives a 40-pixel button.
        int buttonHeight = (int) ( (Float)rb.getObject("dialog.goto.button.height") * Toolkit.getDefaultToolkit().getScreenSize().height );
        int buttonIndentLeft = (int) ( (Float)rb.getObject("dialog.goto.button.padding.left") * Toolkit.getDefaultToolkit().getScreenSize().width );
        int buttonIndentRight = (int) ( (Float)rb.getObject("dialog.goto.button.padding.right") * Toolkit.getDefaultToolkit().getScreenSize().width );
        int bottomSpace = (int) ( (Float)rb.getObject("dialog.goto.button.padding.whitespace.bottom") * Toolkit.getDefaultToolkit().getScreenSize().height);
        String gotoText = rb.getString("dialog.goto.text");

        gotoPanel = new JPanel();
        gotoPanel.setLayout( new BoxLayout( gotoPanel, BoxLayout.Y_AXIS ) );
        
        final EndnoteLink order = link;
        // The button's only action is followLink on this dialog's link; this action does not close
        // the dialog.
        gotoButton = new JButton( new AbstractAction() {
            
            public void actionPerformed(ActionEvent e ) {
                order.followLink();
            }
        } );

        Font gotoFont = ( (Font)rb.getObject("dialog.goto.font") );
        gotoButton.setFont( gotoFont );
        gotoButton.setEnabled( true );
        gotoButton.setForeground( KindleColor.black );
        gotoButton.setText( gotoText );
        gotoButton.setBorder( BorderFactory.createEmptyBorder( 0, buttonIndentLeft, 0, buttonIndentRight ) );
        // Width is the rendered text width plus both side paddings, e.g. 120 + 10 + 10 = 140; the
        // button and its panel get this fixed size.
        int widthButton = ( getFontMetrics( gotoFont ).stringWidth( gotoText ) + buttonIndentLeft + buttonIndentRight );
        gotoButton.setSize(widthButton, buttonHeight);

        gotoPanel.add( gotoButton );
        gotoPanel.add( Box.createVerticalStrut( bottomSpace ) );
        gotoPanel.setSize(widthButton, buttonHeight + bottomSpace);

        partialPanel = new JPanel();
        partialPanel.setLayout( new BoxLayout( partialPanel, BoxLayout.Y_AXIS ) );
        
        int partialBottomSpace = (int) ( (Float)rb.getObject("dialog.partial.padding.whitespace.bottom") * Toolkit.getDefaultToolkit().getScreenSize().height);
        String partialText = rb.getString("dialog.partial.text");
        
        // The label is sized to its own text using the partial font's metrics, and its height also
        // feeds the partial panel height below.
        JLabel partialLabel = new JLabel(partialText);
        Font partialFont = ( (Font)rb.getObject("dialog.partial.font") );
        partialLabel.setFont(partialFont);
        partialLabel.setForeground( KindleColor.black );
        FontMetrics fm = this.getFontMetrics( partialFont );
        int width = fm.stringWidth( partialText );
        int height = fm.getHeight();
        partialLabel.setSize(width, height);
        
        JPanel labelPanel = new JPanel();
        labelPanel.setLayout( new BoxLayout( labelPanel, BoxLayout.X_AXIS ) );
        labelPanel.add( Box.createHorizontalGlue() );
        labelPanel.add( partialLabel );
        labelPanel.add( Box.createHorizontalGlue() );
        labelPanel.setAlignmentX( Component.LEFT_ALIGNMENT );

        partialPanel.add( labelPanel );
        partialPanel.add( Box.createVerticalStrut( partialBottomSpace ) );
        // The goto panel sits under the partial label, so the partial view still offers the same
        // button.
        partialPanel.add( gotoPanel );
        // Height adds the label and its strut to the goto panel height, e.g. 20 + 8 + 40 + 10 =
        // 78; width is left at 0.
        partialPanel.setSize(0, buttonHeight + bottomSpace + height + partialBottomSpace);
    }

    @Override
    public String getWindowId() {
    	return KEY_WINDOWID;
    }

    /**
     * Requires setPane to have run, since pane is only assigned there; puts the partial panel in
     * the pane's bottom slot in place of the goto panel set by setPane.
     */
    public void showPartialPanel() {
        pane.setBottomComponent( partialPanel, true );
    }
    
    /**
     * Needs setPane first because it reads pane and paneSize. The dialog is as wide as paneSize
     * and as tall as the pane's content plus the title bar, e.g. 300 + 40 = 340. The position
     * manager is updated with the link before the superclass method is called.
     */
    @Override
    public void postDialog() {
        int height = pane.getContentHeight();
        pane.setBounds(0, 0, paneSize.width, height);
        Dimension dialogSize = new Dimension();
        dialogSize.width = paneSize.width;
        dialogSize.height = height + getTitlePanel().getPreferredSize().height;
        setDialogBounds( dialogSize );
        // update position
        readerSdk.getPositionManager().updatePosition(link, link);
        super.postDialog();
    }

    /**
     * Must be called before the dialog is posted. Picks the text font from the reader's current
     * face and size and the line spacing from the language or the reader setting, caps the pane at
     * maxSizeRatio of the screen, and installs the pane in the content panel with the goto panel
     * at its bottom.
     */
    public void setPane( PagedTextPane pane ) {
        this.pane = pane;
        
        ResourceBundle rb = ResourceBundle.getBundle( "com.amazon.ebook.booklet.reader.plugin.endnotes.resources.EndnoteResources" );
        Float maxSizeRatio = ( (Float)rb.getObject( "dialog.maxSizeRatio" ) );
        Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
        ReaderUI kindleReaderUI = readerSdk.getReaderUI();
        
        // Font face and language of the book
        String f = kindleReaderUI.getFontFace();
        String language = readerSdk.getLanguage();

        // For the embedded font, use the font stored for the language in the reader state preferences
        if ( f.equals( "embedded_font" ) ) {
            ReaderStateData preferences = (ReaderStateData) readerSdk.getState().get( "reader.state.preferences" );
            if ( preferences != null ) {
                f = preferences.getDefaultFontFace( language );
            }
        }
        
        AWTFontFactory fontFactory = new MobiFontFactory( false, false );
        int fontIndex = kindleReaderUI.getFontSizeIndex();
        // The reader's size index selects an entry of the font factory's size table, so it must be
        // a valid index into that array.
        int fontSize = fontFactory.getFontSizes()[fontIndex];
        if (Log.isDebugEnabled()){
            LOG.debug( "FONTMENU sizeIndex = " + kindleReaderUI.getFontSizeIndex() + " resulting points = " + fontSize );
        }
        Font font = FontCache.getInstance().getFont( f, Font.PLAIN, fontSize );

        float lineHeightScale;
        // For zh or ja books the CJK resource value is used; otherwise the reader's line-spacing
        // setting is divided by 8, e.g. 12 / 8 = 1.5.
        if ( cjkLookupMatcher.match( language ).length() > 0 ) {
            lineHeightScale = ((Float)rb.getObject("dialog.text.linespacing.cjk.value")).floatValue();
        }
        else {
            lineHeightScale = ( ( (ReaderSDKImpl) readerSdk ).getLayoutSettings().getLineSpacings()[kindleReaderUI.getLineSpacingIndex()] ) / 8.0f;
        }
        paneSize = new Dimension();
        // Dimension.setSize with these products rounds up to whole pixels, e.g. 600 × 0.75 gives
        // 450 wide.
        paneSize.setSize(screensize.width * maxSizeRatio, screensize.height * maxSizeRatio);
        int titleBarHeight = getTitlePanel().getPreferredSize().height;
        // The page height leaves room for the title bar, so pane and title together stay within
        // paneSize.
        pane.setPageSize(new Dimension(paneSize.width, paneSize.height - titleBarHeight));
        pane.setTextFont( font );
        pane.setLineSpacing( lineHeightScale );
        pane.setLanguageTag( LanguageTag.parse( language ) );
        pane.setBottomComponent( gotoPanel, false );
        JPanel mainPanel = getContentPane();
        mainPanel.setLayout( new BorderLayout() );
        mainPanel.add(pane);
        
    }

	/**
	 * The goto action and the scroll bar are listed only while showing; the pane text, close
	 * button and title are always listed, in this order.
	 */
	public List getWidgetNames() {
		List widgetNameList = new ArrayList();
		
		if( gotoButton.isShowing() )
			widgetNameList.add( "Goto_Footnotes_Action" );
		widgetNameList.add( "Endnotes_Pane_Text" );
		if( pane.getScrollBar().isShowing() )
			widgetNameList.add( "ScrollBar" );
		widgetNameList.add( "KDialog.close_button" );
		widgetNameList.add( "dialog.title" );
		return widgetNameList;
	}

	/**
	 * Builds data for one of the names from getWidgetNames; each built entry is completed, while
	 * an unknown name is logged and yields null.
	 */
	public ReaderUIWidgetData getWidgetData( String widgetName ) {
		ReaderUIWidgetData widgetData = null;
		if( widgetName.equals( "Goto_Footnotes_Action" ) ) {
			// Exposed with the link role and the default action map, and labeled by the button
			// text.
			widgetData = WidgetUtils.createWidgetData( widgetName, gotoButton.getText(), gotoButton );
			widgetData.setRole( "link" );
			widgetData.putAccessData( "actionMap", ReaderAccessibilityUtils.ACTION_MAP_DEFAULT );
		}
			
		else if( widgetName.equals( "Endnotes_Pane_Text" ) ) {
			widgetData = WidgetUtils.createWidgetData( widgetName, pane.getText(), pane );
		}
		else if( widgetName.equals( "KDialog.close_button" ) ) {
			widgetData = WidgetUtils.createWidgetData( widgetName, null, getCloseButton() ); 
        	// Copies the close button's client access data into the widget's table before the role
        	// is set.
        	widgetData.getAccessDataTable().putAll( AccessibleUtils.getClientAccessData( getCloseButton() ) );
        	widgetData.setRole( "button" );
        	widgetData.putAccessData( "actionMap", ReaderAccessibilityUtils.ACTION_MAP_DEFAULT );
		}
		else if( widgetName.equals( "dialog.title" ) ) {
			widgetData = WidgetUtils.createWidgetData( widgetName, getTitle(), getTitlePanel() );
            widgetData.getAccessDataTable().putAll( AccessibleUtils.getAccessData( getTitlePanel() ) );
        	widgetData.setRole( "alertdialog" );
		}
		else if( widgetName.equals( "ScrollBar" ) ) {
			widgetData = WidgetUtils.createScrollBarWidgetData( pane.getScrollBar() );
		}
		
        if (widgetData != null) {
        	widgetData.complete();
        }
        else {
            LOG.error(WidgetUtils.unexpectedWidgetMessage( "Goto_Footnotes_Action or Endnotes_Pane_Text", widgetName ));
        }

        return widgetData;
	}

	/**
	 * Both this method and getAccessibilityWidgetInfo delegate to getWidgetData; the latter casts
	 * the result.
	 */
	public UIWidgetData getWidgetInfo( String widgetName ) {
		return getWidgetData( widgetName );
	}

	public boolean shouldEnumerateChildren() {
		return false;
	}

	public AccessibleWidgetData getAccessibilityWidgetInfo(String widgetName) {
		return ( AccessibleWidgetData )getWidgetData( widgetName );
	}
}
