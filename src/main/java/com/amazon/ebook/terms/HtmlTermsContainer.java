/*
 * An HTML content container for the terms dialog that builds its markup from resource-bundle
 * templates. addContent formats the content into a font style tag and a direction-aware div, then
 * stores the result. renderContent wraps the stored text in the body template and hands it to the
 * parent before the parent renders, so content must be added before rendering to appear.
 * clearContent drops the stored text and resets the parent. resizeToCommandBar places the content
 * area using the frame height, the command bar height and insets from the bundle.
 */
package com.amazon.ebook.terms;

import com.amazon.agui.swing.KDialog;
import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.ebook.booklet.reader.ui.SimpleHTMLContainer;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.terms.interfaces.IContent;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.i18n.text.BidiUtil;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollBar;

/**
 * 
 * Implementation of terms container for HTML content.
 * 
 **/

class HtmlTermsContainer extends SimpleHTMLContainer implements IContentContainer
{
   private static final Log LOG = Log.getLogger( "HTMLTermsContainer" );
   protected KDialog dialog;
   /**
    * Holds the div markup built by addContent; it is null before the first add and after
    * clearContent.
    */
   private String mText;
   private static final String BUNDLE_NAME = "com.amazon.ebook.terms.resources.TermsandConditionResources";
   /**
    * The only length addContent accepts for its font settings; any other length is logged and the
    * content is dropped.
    */
   private static final int FONT_SETTING_COUNT = 3;

   public HtmlTermsContainer( KDialog dialog )
   {
      super( dialog.getFrame(), true );
      this.dialog = dialog;
      setContainerName( "html_terms_container" );
      this.setName( "html_terms_container" );

      ResourceBundle res = ResourceBundle.getBundle( BUNDLE_NAME );

      Integer height = ( (Integer)res
         .getObject( "dialog.textarea.repeating.height" ) );

      // The bundle value must be an Integer, or the cast throws.
      setRepeatingHeight( height.intValue() );

   }

   @Override
   protected void customizeScrollBar()
   {
      super.customizeScrollBar();
      ResourceBundle bookBundle = ResourceBundle.getBundle( BUNDLE_NAME );
      Dimension scrollBarDim = (Dimension)bookBundle
         .getObject( "dialog.scrollbar.vertical.dimension" );
      setScrollBarSize( scrollBarDim.width, scrollBarDim.height );

      // Remove all mouse listeners from the scroll bar
      JScrollBar scrollBar = getScrollBar();
      // Removes every listener on the bar, including any added by super.customizeScrollBar above,
      // so the bar no longer reacts to the mouse through them.
      MouseListener[] mouseListeners = scrollBar.getMouseListeners();
      for ( int i = 0; i < mouseListeners.length; i++ )
      {
         scrollBar.removeMouseListener( mouseListeners[i] );
      }
   }

   /**
    * Wraps the current text in the body template and passes it to the
    * container, if there is any text.
    */
   private void wrapTextInBody()
   {
      // With null or empty text the parent's HTML is left as it was; after clearContent, only the
      // reset applies.
      if ( !StringUtils.isEmpty( mText ) )
      {
         ResourceBundle bundle = ResourceBundle.getBundle( BUNDLE_NAME );
         MessageFormat formatBody = new MessageFormat(
            bundle.getString( "html.tag.body" ) );
         // Template argument 0 is the header style string and argument 1 is the stored div markup.
         super.setHtmlText( formatBody.format( new Object[] {
            bundle.getString( "html.tag.header.style" ), mText } ) );
      }
   }

   public void disableFrameSensitivity( JFrame frame )
   {
      KindleFrameFactory.setSensitivity( frame, -1 );
   }

   @Override
   protected void renderContent()
   {
      if ( Log.isDebugEnabled() )
         LOG.debug( "started rendering" );
      // Wrapping happens on every render, so the most recently added content is what gets shown.
      wrapTextInBody();
      super.renderContent();
   }

   /**
    * Sets the bounds and size of the HTML container from the frame and
    * command bar heights.
    */
   public void resizeToCommandBar()
   {
      // Reads the command bar's current height, so call this after layout has sized the bar;
      // before layout Swing reports 0.
      Rectangle bounds = computeBounds( dialog.getCommandBar()
         .getHeight() );
      setContentBounds( bounds );
      setContentSize( bounds.width, bounds.height );
   }

   /**
    * Compute the bounds for the html content
    * 
    * @param commandBarHeight
    * @return the bounds for the html content
    */
   private Rectangle computeBounds( int commandBarHeight )
   {
      ResourceBundle bundle = ResourceBundle.getBundle( BUNDLE_NAME );
      Rectangle frameBounds = dialog.getFrame().getBounds();
      Rectangle frame = new Rectangle( frameBounds.x, frameBounds.y,
         frameBounds.width, frameBounds.height );
      Rectangle bounds = getBounds();
      Insets insetsForHTML = (Insets)bundle
         .getObject( "dialog.textarea.doc.border.insets" );
      Rectangle newRect = new Rectangle();
      newRect.x = insetsForHTML.left;
      // For example, a frame height of 800, a container height of 600, a command bar of 80 and a
      // top inset of 10 give y = 800 - 600 - 80 + 10 = 130.
      newRect.y = frame.height - bounds.height - commandBarHeight
         + insetsForHTML.top;
      // Width shrinks only by the right inset and height only by the bottom inset; a 500-wide
      // container with a right inset of 10 gives 490.
      newRect.width = bounds.width - insetsForHTML.right;
      newRect.height = bounds.height - insetsForHTML.bottom;
      return newRect;
   }

   public JComponent getComponent()
   {
      return this;
   }

   /**
    * {@inheritDoc}
    * 
    * Wraps the text in HTML div tag. Uses the fontSettings so the text has the
    * specific font setting. Also wraps the text into div with style language
    * left-right for ltr and rtl for language right-left.
    */
   @Override
   public void addContent( IContent< ? > content, Object[] fontSettings )
   {

      if ( Log.isDebugEnabled() )
         LOG.debug( "adding the content" );

      // On a mismatch the method returns without touching mText, so earlier content remains.
      if ( fontSettings.length != FONT_SETTING_COUNT )
      {
         LOG
            .error( "The size of font setting does not match, therefore cannot add div. "
               + fontSettings );
         return;
      }
      ResourceBundle bundle = ResourceBundle.getBundle( BUNDLE_NAME );
      MessageFormat formatForFont = new MessageFormat(
         bundle.getString( "html.tag.style.font" ) );
      String fontHTMLtag = formatForFont.format( fontSettings );

      // The same formatter is reused with the div pattern; its arguments are direction, font tag
      // and content.
      formatForFont
         .applyPattern( bundle.getString( "html.tag.div" ) );
      // Any direction other than LTR, including null, yields "rtl".
      String lanDir = content.getDirection() == BidiUtil.Direction.LTR ? "ltr" : "rtl";
      String text = formatForFont.format( new Object[] { lanDir, fontHTMLtag,
         content.getContent() } );
      // Replaces any earlier text, so only the last added content is kept.
      mText = text;
   }

   @Override
   public void clearContent()
   {
      if ( Log.isDebugEnabled() )
         LOG.debug( "clearing the content" );
      // Cleared before the reset so a later render does not rewrap the old text.
      mText = null;
      super.resetContent();
   }
}
