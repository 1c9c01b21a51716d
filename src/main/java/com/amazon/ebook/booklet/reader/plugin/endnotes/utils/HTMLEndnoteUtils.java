package com.amazon.ebook.booklet.reader.plugin.endnotes.utils;

import com.amazon.ebook.booklet.htmlreader.impl.HTMLBook;
import com.amazon.ebook.booklet.htmlreader.impl.HTMLElement;
import com.amazon.ebook.booklet.htmlreader.impl.HTMLLinkObject;
import com.amazon.ebook.booklet.htmlreader.impl.HTMLPosition;
import com.amazon.ebook.booklet.htmlreader.impl.Mobi8SDK;
import com.amazon.ebook.booklet.reader.plugin.endnotes.EndnotePlugin;
import com.amazon.ebook.booklet.reader.plugin.endnotes.HTMLEndnoteLink;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.security.ReaderSecurity;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.booklet.reader.utils.html.HTMLSafeXMLParser;
import com.amazon.ebook.mobi8sdk.BookManager;
import com.amazon.ebook.mobi8sdk.BookManagerFactory;
import com.amazon.ebook.mobi8sdk.BookSecurityManager;
import com.amazon.ebook.mobi8sdk.ContentProvider;
import com.amazon.ebook.mobi8sdk.Fragment;
import com.amazon.ebook.mobi8sdk.MetadataProvider;
import com.amazon.ebook.mobi8sdk.Mobi8SDKException;
import com.amazon.ebook.mobi8sdk.TableOfContents;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.ibm.icu.lang.UCharacter;

import java.io.IOException;
import java.util.ResourceBundle;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Static helpers that decide whether an HTML book position belongs to an endnote. Book state is
 * static and set by BookLifecycleHandler. contentProvider and currentBook are null while no HTML
 * book is open or after initialization failed, so the position checks must only run while a book
 * is open.
 */
public class HTMLEndnoteUtils {

    private static final Log LOG = Log.getLogger(HTMLEndnoteUtils.class.getSimpleName());

     // Basic HTML document tags
    public interface HTMLTags {
        public static final String tagAnchor = "a";
        public static final String tagEm = "em";
        public static final String tagBold = "b";
        public static final String tagItalic = "i";
        public static final String tagSub = "sub";
        public static final String tagSup = "sup";
        public static final String tagUnderline = "u";
        public static final String tagDiv = "div";
        public static final String tagRubyParenthesis = "rp";
        public static final String tagRubyText = "rt";
        public static final String tagTable = "table";
        public static final String tagImage = "img";
        public static final String tagAid = "aid";
        public static final String tagBreak = "br";
        public static final String tagParagraph = "p";
    }


    public interface HTMLTagAttributeStrings {
        // Attribute names and values
        public static final String attrHref = "href";
        public static final String attrKindlePos = "kindle:pos:";
        public static final String attrPageBreak = "data-amznpagebreak";
        public static final String attrAlways = "always";
    }

    private static final BookManagerFactory bookManagerFactory = new BookManagerFactory();
    private static EndnotePlugin endnotePlugin;
    private static ReaderSDK readerSdk;
    private static HTMLBook currentBook;
    private static ContentProvider contentProvider;

    private static final int KEY_HEADER_INDEX = 209;
    // the amount of links before we'll start believing we have a real TOC instead of an endnote
    private static int tocDetectionCount;
    /**
     * Counterpart of tocDetectionCount for vertical text.
     */
    private static int verticalTocDetectionCount;

    static {
        // Both counts are unboxed from the bundle. A missing key or a non-Integer value makes
        // class initialization fail.
        ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.endnotes.resources.EndnoteResources");

        tocDetectionCount = (Integer) rb.getObject("toc.detection.count");
        verticalTocDetectionCount = (Integer) rb.getObject("toc.detection.count.vertical");
    }


    /**
     * Returns null when the element has no link object or links externally, so only internal links
     * become endnote links.
     */
    public static HTMLEndnoteLink createEndnoteLink(HTMLElement element) {
        HTMLEndnoteLink endnoteLink = null;
        HTMLLinkObject linkObject = element.getLinkObject();
        if (null != linkObject) {
            if (!linkObject.isExternalLink()) {
                endnoteLink = new HTMLEndnoteLink(element);
            }
        }
        return endnoteLink;
    }

    /**
     * Must run before a book opens, because onBookOpen registers its close handler through
     * endnotePlugin.
     */
    public static void initialize(ReaderSDK readerSdk, EndnotePlugin endnotePlugin) {
        //readerSdk event handlers
        readerSdk.getEventManager().addHandler(new BookLifecycleHandler(readerSdk));

        HTMLEndnoteUtils.readerSdk = readerSdk;
        HTMLEndnoteUtils.endnotePlugin = endnotePlugin;
    }

    public static void register(ReaderSDK readerSdk, EndnotePlugin endnotePlugin) {
        initialize(readerSdk, endnotePlugin);
    }

    /**
     * No pop-up for this link: the link is followed instead (the HTML form of MobiEndnoteUtils'
     * shouldSkipPopup, which is its TOC-style note section check). This is
     * isEndnoteFragment, whose shape (fragment, flag, position; true at or before the book start;
     * a TOC-like run of links) it matches; the caller's flag is passed as isEndnoteFragment's page flag.
     */
    public static boolean shouldSkipPopup(Fragment fragment, boolean page, Position position)
     throws Mobi8SDKException, XmlPullParserException, IOException {
        return isEndnoteFragment(fragment, page, position);
    }

    /**
     * Returns true at or before the book start. For non-page checks it defers to
     * hasMultipleEndnoteLinks. Otherwise it returns true only if the fragment prefix ends inside
     * an unclosed anchor whose link type is 1 and whose target lies after this fragment, with no
     * visible text since the last p, div or br.
     */
    public static boolean isEndnoteFragment(Fragment fragment, boolean page, Position pagePosition)
     throws Mobi8SDKException, XmlPullParserException, IOException {

        Validate.notNull(fragment);
        Validate.notNull(pagePosition);

        // Position at or before the start of the book
        if (currentBook.getBookStart().compareTo(pagePosition) >= 0) return true;
        if (!page){
            return hasMultipleEndnoteLinks(fragment, pagePosition);
        }

        byte[] content = fragment.getContent().getBytes("UTF-8");

        // Create a new string from the beginning of our fragment to the offset in the
        // fragment content.
        String fragContent = new String(content, 0, fragment.getOffset(), "UTF-8");
        HTMLSafeXMLParser parser = new HTMLSafeXMLParser(false);
        parser.setSource(fragContent);

        int eventType = XmlPullParser.START_DOCUMENT;
        // If there is an <a href link ignore it as text.
        boolean isLink = false;
        // If we have text and then tags that alter line flow then we can also ignore it.
        boolean clearAfterText = false;
        String anchor = null;

        while (eventType != XmlPullParser.END_DOCUMENT) {
            // Parse errors and runtime exceptions are skipped, and parsing resumes with the next
            // event.
            try {
                eventType = parser.next();
            } catch (XmlPullParserException e) {
                // skip malformed content
                continue;
            } catch (RuntimeException e) {
                LOG.warning("Encounter RuntimeException: ", e);
                continue;
            }

            if(eventType == XmlPullParser.START_TAG) {
                String name = parser.getName();
                // A start tag of br, p or div begins a new line, so earlier text stops counting.
                // For end tags, only p and div clear it.
                if(name.equals(HTMLTags.tagBreak)
                      || name.equals(HTMLTags.tagParagraph) || name.equals(HTMLTags.tagDiv)) {
                    clearAfterText = false;
                } else if(name.equals(HTMLTags.tagAnchor)) {
                    // Save off the value of the anchor tag
                    // we'll track it down and see where it goes.
                    for(int i = 0; i < parser.getAttributeCount(); i++) {
                        if(parser.getAttributeName(i).equals("href")) {
                            anchor = parser.getAttributeValue(i);
                            break;
                        }
                    }
                    isLink = true;
                }
            } else if(eventType == XmlPullParser.END_TAG) {
                String name = parser.getName();
                if(name.equals(HTMLTags.tagParagraph) || name.equals(HTMLTags.tagDiv)) {
                    clearAfterText = false;
                }
                if(name.equals(HTMLTags.tagAnchor)) {
                    isLink = false;
                }
            } else if(eventType == XmlPullParser.TEXT){
                if(!isLink) {
                    String text = parser.getText();
                    boolean wsOnly = true;
                    // Look for whitespace or a character we are actually interested in
                    String trimmed = text.trim();
                    for(int i = 0; i < trimmed.length(); i++) {
                      if(!UCharacter.isUWhiteSpace(trimmed.charAt(i))) {
                        wsOnly = false;
                        break;
                      }
                    }
                    clearAfterText = clearAfterText || !wsOnly;
                }
            }
        }

        // Check to see if anchor is valid, if so return if it is the same.
        Fragment targetFrag = null;
        // contentProvider is always accessed under the Mobi8SDK.class lock, the same lock the
        // accessors below take.
        synchronized (Mobi8SDK.class) {
            if (isLink && contentProvider.getLinkType(anchor) == 1) {
                targetFrag = contentProvider.getFragmentForLink(anchor);
            } else {
                return false;
            }
        }
        // Positions are compared as the fragment position plus its offset.
        int targetPosition = targetFrag.getPosition() + targetFrag.getOffset();
        int fragPosition = fragment.getPosition() + fragment.getOffset();
        return !clearAfterText && targetPosition > fragPosition;
    }


    /**
     * Walks the whole fragment, keeping an approximate char position from parser line and column
     * numbers. It counts kindle:pos links since the last visible text outside a link. It returns
     * true early once past the offset with at least tocDetectionCount links and not at plain text;
     * otherwise it returns whether more than one link remains counted.
     */
    public static boolean hasMultipleEndnoteLinks(Fragment fragment, Position pagePostion)
    throws Mobi8SDKException, XmlPullParserException, IOException{
        HTMLSafeXMLParser parser = new HTMLSafeXMLParser();
        String unadulterated = fragment.getContent();
        parser.setSource(unadulterated);
        int currentPosition = 0;
        int lastColumn = 0;
        int lastLinkStart = 0;
        int lastCheckedLinkPosition = -1;
        int currentLine = 1;

        // Decode the fragment and make it a string
        byte[] content = unadulterated.getBytes("UTF-8");
        String adulterated =  new String(content,fragment.getOffset(),content.length - fragment.getOffset(),"UTF-8");

        // If we start beyond the fragment then don't bother parsing it.
        // Also start counting the number of links.
        final int fragmentOffset = unadulterated.length() - adulterated.length();
        int linkCount = 0;

        // Saw a link and are inside of it.
        boolean insideLink = false;

        for(int eventType = XmlPullParser.START_DOCUMENT; eventType != XmlPullParser.END_DOCUMENT; ) {
            eventType = parser.next();
            final int lineNo = parser.getLineNumber();
            final int colNo = parser.getColumnNumber();
            // Chars counted on earlier lines plus the current column.
            currentPosition = lastLinkStart + colNo;
            boolean atPageEnd = currentPosition >= fragmentOffset;
            // If we are in a partially filled page with no text after navigating down some links or if we are at the end of a text
            // and we have just encountered the Table of Contents links then we don't have multiple links
            boolean atEndnote = !(eventType == XmlPullParser.TEXT && (lastCheckedLinkPosition >= fragmentOffset || !insideLink));
            boolean tocAtPageEnd = linkCount >= tocDetectionCount;

            // Checked before the line bookkeeping below, so the previous line's base is used.
            if(atPageEnd && atEndnote && tocAtPageEnd) {
                return true;
            }

            // Now that we have checked if we are at the end of the page we need to
            // increment our line position.
            if(currentLine != lineNo) {
                currentLine = lineNo;
                lastLinkStart += lastColumn;
            }
            lastColumn = colNo;

            if(eventType == XmlPullParser.START_TAG) {
                if(parser.getName().equals(HTMLTags.tagAnchor)) {
                    int count = parser.getAttributeCount();
                    for(int i = 0; i < count; i++) {
                        // The href name is compared case-insensitively. Each matching attribute
                        // marks the link and increments the count.
                        if(parser.getAttributeName(i).toLowerCase().equals(HTMLTagAttributeStrings.attrHref)
                            && StringUtils.contains(parser.getAttributeValue(i), HTMLTagAttributeStrings.attrKindlePos)) {
                            insideLink = true;
                            lastCheckedLinkPosition = lastLinkStart + colNo;
                            linkCount++;
                        }
                    }
                }
            } else {
                if(eventType == XmlPullParser.END_TAG) {
                    if(parser.getName().equals(HTMLTags.tagAnchor)) {
                        insideLink = false;
                    }
                } else if(eventType == XmlPullParser.TEXT) {
                    // If we have seen a link and then text without any tags then we are not
                    // a table of content and as a result we are only have a single link.
                    // The Table of Contents link list does not have any extra linkless text
                    // between the links.
                    String text = parser.getText();

                    // Reset the last link start if we have just encountered a new line.
                    if(StringUtils.containsChar(text, '\n')) {
                        int newLineStart = text.length();
                        int crClip = colNo;
                        // Advances the line base by the text length minus the current column.
                        lastLinkStart += (newLineStart - crClip);
                    }

                    boolean increaseLinkCount = false;
                    boolean wsOnly = true;
                    String trimmed = text.trim();
                    for(int i = 0; i < trimmed.length(); i++) {
                        if(!UCharacter.isUWhiteSpace(trimmed.charAt(i))) {
                            wsOnly = false;
                            break;
                        }
                    }
                    // Visible text outside a link resets the count. Past the offset the loop
                    // stops, so the method returns false.
                    if(!wsOnly && !insideLink && !increaseLinkCount) {
                        linkCount = 0;
                        if (atPageEnd) break;
                    }
                }
            }
        }

        return linkCount > 1;
    }

    /**
     * True only if the link target lies in [prevPagePosition, curPagePosition) and the first
     * kindle:pos link in the endnote points back to the link's own position.
     */
    public static boolean isEndnoteLinkInRange(Book book, String target, Position prevPagePosition, Position curPagePosition, String fragContent, 
        int currentFragPos, int fragmentPosition, int offsetPosition) throws XmlPullParserException, Mobi8SDKException, IOException{
        Fragment linkFragment = getFragmentForLink(target);
        int targetPos = linkFragment.getPosition() + linkFragment.getOffset();
        Position targetPosition = new HTMLPosition(book, targetPos);

        // If previous page is greater than the target page, this endnote isn't in range.
        if((targetPosition.compareTo(prevPagePosition) >= 0) &&
              (targetPosition.compareTo(curPagePosition) < 0)) {
            // Now check the endnote link and see if it is on the current target page.
            String firstFragSubset = fragContent.substring(currentFragPos);
            byte[] firstSubsetContent = firstFragSubset.getBytes("UTF-8");
            // currentFragPos is a char index, while the subtraction uses bytes. For example, with
            // offsetPosition 100, 30 remaining bytes and fragmentPosition 500, the position is
            // 570.
            int firstFragLength = offsetPosition - firstSubsetContent.length + fragmentPosition;
            Position fragmentLinkPosition = new HTMLPosition(book, firstFragLength);
    
            HTMLSafeXMLParser parser = new HTMLSafeXMLParser();
            int endnoteStart = linkFragment.getOffset();
            byte[] endnoteContent = linkFragment.getContent().getBytes("UTF-8");
            String subset = new String(endnoteContent, endnoteStart, endnoteContent.length - endnoteStart, "UTF-8");
            parser.setSource(subset);
            for(int eventType = XmlPullParser.START_DOCUMENT; eventType != XmlPullParser.END_DOCUMENT;) {
                try{
                    eventType = parser.nextTag();
                }
                catch(XmlPullParserException e) {
                    // A parse error ends the scan, and the method returns false.
                    break;
                }
                if(eventType == XmlPullParser.START_TAG
                    && parser.getName().toLowerCase().equals(HTMLTags.tagAnchor) ) {
                    int count = parser.getAttributeCount();
                    for(int i = 0; i < count; i++) {
                        if(parser.getAttributeName(i).toLowerCase().equals(HTMLTagAttributeStrings.attrHref)) {
                            String nextTarget = parser.getAttributeValue(i);
                            if(StringUtils.contains(nextTarget, HTMLTagAttributeStrings.attrKindlePos)) {
                                // If this is an endnote then we have a continual endnote over multiple pages.
                                Fragment nextFragment = getFragmentForLink(nextTarget);
                                // Get the position of this fragment.
                                int pos = nextFragment.getPosition() + nextFragment.getOffset();
                                Position nextPosition = new HTMLPosition(book, pos);
                         
                                // This endnote and the target link text to this endnote
                                if(fragmentLinkPosition.matches(nextPosition)) {
                                   return true;
                                }
                                // stop after the first endnote link
                                eventType = XmlPullParser.END_DOCUMENT;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * While an endnote is read, a link found in it that is itself an endnote link in range
     * (pointing back to its own reference) starts the next endnote (the same test).
     */
    public static boolean isOtherReturnLink(Book book, String target, Position prevPagePosition, Position curPagePosition,
        String fragContent, int currentFragPos, int fragmentPosition, int offsetPosition)
        throws XmlPullParserException, Mobi8SDKException, IOException {
        return isEndnoteLinkInRange(book, target, prevPagePosition, curPagePosition, fragContent, currentFragPos,
            fragmentPosition, offsetPosition);
    }

    public static Fragment getFragmentForLink(String target) throws Mobi8SDKException {
        synchronized (Mobi8SDK.class) {
            return contentProvider.getFragmentForLink(target);
        }
    }

    public static Fragment getFragmentAt(int pos) throws Mobi8SDKException {
        return getFragment(pos);
    }

    public static Fragment getFragment(int pos) throws Mobi8SDKException {
        synchronized (Mobi8SDK.class) {
            return contentProvider.getFragment(pos);
        }
    }

    public static TableOfContents getTableOfContents() throws Mobi8SDKException {
        synchronized (Mobi8SDK.class) {
            return contentProvider.getTableOfContents();
        }
    }

    /**
     * A different book reinitializes the provider, while reopening the same book keeps it. Close
     * clears state whichever book closed. Any failure on open leaves state null and disables
     * endnote handling for that book.
     */
    private static class BookLifecycleHandler implements CloseBookHandler<Book>, OpenBookHandler<Book> {
        private final ReaderSDK readerSdk;

        public BookLifecycleHandler(ReaderSDK readerSdk) {
            this.readerSdk = readerSdk;
        }

        public void onBookOpen(Book book, boolean reopen) throws EventInvalidException {
            if(book instanceof HTMLBook) {

                try {
                    // initialize our book manager and content provider w/ the AmazonHTMLBook object
                    if (null == currentBook || !currentBook.equals(book)) {
                        currentBook = (HTMLBook) book;
                        BookManager bookManager = bookManagerFactory.getBookManager(currentBook.getPath());
                        BookSecurityManager securityManager = bookManagerFactory.getBookSecurityManager();
                        registerKeys(bookManager.getMetadataProvider(), readerSdk, securityManager);
                        contentProvider = bookManager.getContentProvider(securityManager);
                    }
                    // Registered on every HTML book open, including reopens of the same book.
                    endnotePlugin.registerCloseHandler(this);
                } catch (Exception e) {
                    contentProvider = null;
                    currentBook = null;
                    LOG.error("Failed to initialize Endnote handling on book open, feature diabled", e);
                }
            }
        }

        public void onBookClose(Book book, boolean object) {
            contentProvider = null;
            currentBook = null;
        }
    }

    /**
     * Each PID is added independently; a failure is logged and the remaining PIDs are still added.
     */
    private static void addMachinePids(byte[] keyResource, byte[][] keyValues,
                                   ReaderSDK readerSdk, BookSecurityManager securityManager) {
        String[] machinePIDs = null;
        machinePIDs = computePids(keyResource, keyValues, readerSdk);
        if (machinePIDs != null) {
            // Set the machine PIDs in the BookSecurityManager
            for (int i = 0; i < machinePIDs.length; i++) {
                try {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Adding machine PID " + (i + 1) + " of " + machinePIDs.length);
                    }
                    securityManager.addMachinePID(machinePIDs[i]);

                } catch (Mobi8SDKException e) {
                    LOG.error("Failed to set ID", e);
                }
            }
        }
    }

    /**
     * Input:
     * @param keyResource  - resource of keys from the drm extra header value (in bytes)
     * @param keyValues    - value of the keys from the drm extra header value (in bytes)
     * @param readerSdk    - the sdk
     * Output:
     * @return an array of pids from the key resource and values
     **/
    private static String[] computePids(byte[] keyResource, byte[][] keyValues,
                                        ReaderSDK readerSdk) {
        // Get real pid, serial number and the imei and device id (if they exists)
        String[] machinePIDs = null;
        ReaderSecurity sec = new ReaderSecurity(readerSdk);

        String realPID = sec.getRealPid();

        // PIDs are computed from device identifiers only when both key arrays are non-null and
        // non-empty. Otherwise only the real PID is returned, which covers getKeyValues returning
        // null.
        if (keyResource != null && keyValues != null
            && keyResource.length > 0 && keyValues.length > 0) {
            // Lookup serial number

            String serialNum = null;
            String devId = null;

            String[] serialNums = sec.getSerialNumbers();

            serialNum = sec.getSerialNumber();
            devId = sec.getDeviceId();

            String imeiId = sec.getImei();

            machinePIDs = ReaderSecurity.computeMachinePids(devId, imeiId, realPID,
                serialNum, serialNums, keyResource, keyValues);
        } else {
            // No keys: only the real PID
            machinePIDs = new String[] { realPID };
        }
        return machinePIDs;
    }

    private static void registerKeys(MetadataProvider md, ReaderSDK readerSdk, BookSecurityManager securityManager){
        byte[] keyResource = getKeyResource(md);
        // Nothing is registered when the key header cannot be read.
        if(keyResource != null){
            // get keys from the drm extra header value
            byte[][] keyValues = getKeyValues(md, keyResource);

            addMachinePids(keyResource, keyValues, readerSdk, securityManager);
        }
    }

    private static byte[] getKeyResource(MetadataProvider md){
        // retrieve keys from the drm extra header value
        byte[] keyResource = null;
        try
        {
            // On Mobi8SDKException the result is null, and error code 21 is not logged.
            keyResource = md.getExtraHeaderValueAsResource(KEY_HEADER_INDEX).getContent();

        }
        catch(Mobi8SDKException e)
        {
            // error code 21 is not reported
            if (e.getErrorCode() != 21)
                {
                LOG.warning("Failed to get keys");
            }
        }
        return keyResource;
    }

    /**
     * Entries are 5 bytes long, and the first byte of each is not read. Bytes 1-4 form a
     * big-endian index, so ?? 00 00 01 02 gives 258. A length that is not a multiple of 5 returns
     * null, and an empty resource gives an empty array.
     */
    private static byte[][] getKeyValues(MetadataProvider md, byte[] keyResource){
        // retrieve key values from the drm extra header values
        byte[][] keyValues = null;
        if(keyResource == null || md == null){
            return null;
        }
        // 5 bytes per index
        int size = keyResource.length/5;
        if(keyResource.length % 5 != 0){
            LOG.warning("Invalid keys");
            return null;
        }
        int[] keyIndex = new int[size];
        // the index is held in the last 4 bytes of each entry
        for(int i = 0 ; i < keyResource.length; i += 5)
        {
            // Masking with 0xFF stops sign extension; without it, 0x80 would become 0xFFFFFF80.
            int unsignedFirstByte = ((int) keyResource[i + 1] & 0xFF);
            int unsignedSecondByte = ((int) keyResource[i + 2] & 0xFF);
            int unsignedThirdByte = ((int) keyResource[i + 3] & 0xFF);
            int unsignedFourthByte = ((int) keyResource[i + 4] & 0xFF);

            // big endian order
            int index = (unsignedFirstByte << 24) | (unsignedSecondByte << 16) | (unsignedThirdByte << 8) | unsignedFourthByte;

            keyIndex[i / 5] = index;

        }
        keyValues = new byte[keyIndex.length][];
        for(int i = 0; i < keyIndex.length; i++)
        {
            keyValues[i] = null;
            try
            {
                // A failed lookup leaves that entry null, and the remaining keys are still read.
                keyValues[i] = md.getExtraHeaderValueAsResource(keyIndex[i]).getContent();
            }
            catch(Mobi8SDKException e)
            {
                LOG.warning("Failed to get key value at index " + i);
            }
        }
        return keyValues;
    }

}
