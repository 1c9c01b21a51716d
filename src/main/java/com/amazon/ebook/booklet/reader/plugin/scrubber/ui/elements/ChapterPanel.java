/*
 * Shows the current chapter title in a centered label whose size, font and border come from the
 * scrubber resource bundle. When the book has no usable table of contents, it shows only a
 * fixed-height strut instead. The constructor builds the label first and then asks isEnabled to
 * choose the layout. As a result, a subclass's overriding initChapterLayout runs before that
 * subclass's own constructor body. setChapterText fills the label later with normalized text.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements;

import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.TOCUtils;
import com.amazon.ebook.booklet.reader.utils.TextUtils;
import com.amazon.ebook.util.log.Log;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class ChapterPanel
  extends JPanel
{
  private static final Log LOG = Log.getLogger("ChapterPanel");
  
  protected static final String resourceBundleName = "com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.resources.ScrubberUIResources";
  
  public static final String CHAPTER_FONT = "chapter.font";
  
  public static final String CHAPTER_BUTTON_BOUNDS = "scrubber.dialog.chapter_button.bounds";
  
  public static final String PANEL_SIZE_INDIC = "scrubber.dialog.chapterpanel.size.INDIC";
  
  public static final String PANEL_SIZE = "scrubber.dialog.chapterpanel.size";
  
  public static final String CHAPTER_LABEL_BORDER = "scrubber.dialog.chapter_label.border";
  
  protected final JLabel chapterLabel;
  
  protected final ReaderSDK readerSdk;
  
  public ChapterPanel(ReaderSDK readerSdk, int spacerStrutSize)
  {
    this.readerSdk = readerSdk;
    // The label is built before the layout is chosen because initChapterLayout adds it. It exists
    // in the spacer layout too, so setChapterText still works there even though the label is never
    // added to the panel.
    chapterLabel = createChapterLabel();
    // Without a usable table of contents only an empty spacer is shown
    if (!isEnabled()) {
      initSpacerLayout(spacerStrutSize);
    } else {
      initChapterLayout();
    }
  }
  
  @Override
  public boolean isEnabled()
  {
    TableOfContents toc = readerSdk.getDocument().getTableOfContents();
    
    if (toc == null) {
      return false;
    }
    try {
      // The search for a readable entry starts from the entry that getFirstEntry returns when
      // given null.
      if ((TOCUtils.getFirstReadableEntry(toc, toc
        .getFirstEntry((TableOfContentsEntry) null)) == null) || 
        (TOCUtils.shouldHideToc(readerSdk, toc))) {
        return false;
      }
    } catch (Exception e) {
      // Any failure while inspecting the ToC is logged and treated the same as having no ToC.
      LOG.error("Error initializing ToC entries", e);
      return false;
    }
    return true;
  }
  
  public void setChapterText(String chapterText)
  {
    if (chapterLabel == null) {
      return;
    }
    
    // Automatic base direction is switched on, on every call, only where bidi text is supported;
    // it is enabled before the new text is set.
    if (ReaderUtils.isBidiSupported()) {
      KindleSwingBidiUtilities.enableAutoBaseDirection(chapterLabel, true);
    }
    
    chapterLabel.setText(TextUtils.normalizeText(chapterText));
  }
  
  protected void initChapterLayout()
  {
    removeAll();
    ResourceBundle resource = ResourceBundle.getBundle(resourceBundleName);
    setLayout(new BorderLayout());
    // Indic-language books read their preferred panel size from a separate resource key.
    if (readerSdk.getDocument().getBookInfo().isIndicLanguage()) {
      setPreferredSize(
        (Dimension)resource.getObject(PANEL_SIZE_INDIC));
    } else {
      setPreferredSize(
        (Dimension)resource.getObject(PANEL_SIZE));
    }
    chapterLabel.setBorder((Border)resource
      .getObject(CHAPTER_LABEL_BORDER));
    
    add(chapterLabel, "Center");
  }
  
  private void initSpacerLayout(int pageFlipComponentHeight)
  {
    removeAll();
    // Axis 0 is BoxLayout.X_AXIS and the vertical strut has zero width, so the strut sets only the
    // height: a size of 40 gives a panel 40 pixels tall.
    setLayout(new BoxLayout(this, 0));
    add(Box.createVerticalStrut(pageFlipComponentHeight));
  }
  
  private JLabel createChapterLabel()
  {
    ResourceBundle resource = ResourceBundle.getBundle(resourceBundleName);
    
    JLabel label = new JLabel();
    Font plainFont = (Font)resource.getObject(CHAPTER_FONT);
    label.setMinimumSize((Dimension)resource.getObject(CHAPTER_BUTTON_BOUNDS));
    label.setFont(plainFont);
    label.setName("Chapter_Label");
    // 0 is SwingConstants.CENTER.
    label.setHorizontalAlignment(0);
    return label;
  }
}
