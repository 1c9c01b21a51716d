/*
 * Serves a Mobi book's table of contents as TableOfContentsEntry objects. It walks either the view
 * manager's own TOC, when that is the same book, or a TOCManager loaded from the file system. open
 * picks and loads the TOC and counts the open. close counts down and unloads a private TOC when
 * the count reaches zero. Most queries check isOpen first and answer null when closed. Traversal
 * methods wrap each TOCItem in a new entry bound to the current book and turn IOException into
 * TOCException. Section navigation moves the view manager by walking entries by level, and type
 * searches and child counts go to tocWalker.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.mobireader.impl.filesystem.MobiFileSystem;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.interfaces.content.ITableOfContentsEntry;
import com.mobipocket.common.library.reader.BookViewManager_Amazon;
import com.mobipocket.common.library.reader.InvalidBookException;
import com.mobipocket.common.library.reader.TOC;
import com.mobipocket.common.library.reader.TOCItem;
import com.mobipocket.common.library.reader.TOCManager;
import com.mobipocket.common.library.reader.indexes.TOCIndexControl;

import java.io.IOException;
import java.util.LinkedList;

/**
 * Table of contents of a Mobi book, either shared with the view manager
 * or loaded through its own TOCManager.
 */
public class MobiBookTableOfContents implements TableOfContents {
    
    /**
     * Starts as the view manager's TOC, with sharedToc and opened both false, so guarded queries
     * return null until open runs.
     */
    private TOC toc = null;
    private Book book;
    
    /** The content */
    private BookViewManager_Amazon viewManager;

    private MobiBookController controller;
    /**
     * Built over this object in the constructor. Type searches, index lookups and child counts are
     * delegated to it.
     */
    private MobiTableOfContentsController tocWalker;

    /**
     * Decides where a walk started from a null entry begins: at the TOC root when true, otherwise
     * at its first item.
     */
    private boolean rootFirst;
    /**
     * True while toc belongs to the view manager; close then leaves it loaded.
     */
    private boolean sharedToc = false;
    /**
     * Set by open from the load result, or true for a reused shared TOC, and cleared by close.
     * isOpen checks it first.
     */
    private boolean opened = false;
    private MobiFileSystem fileSystem;
    ////////////////////////////////////////////////////////////////
    ///             Utility variables
    ////////////////////////////////////////////////////////////////

    private Log LOG = Log.getLogger("MobiBookTableOfContents");

    /**
     * number of times the toc has been opened
     */
    private int openCount = 0;

    /*
     * Constructor.
     * 
     * @param viewManager the view manager
     * 
     * @param fileSystem the file system
     * 
     * @param controller the controller
     */
    MobiBookTableOfContents(BookViewManager_Amazon viewManager, MobiFileSystem fileSystem, MobiBookController controller) {
        // Starts with the view manager's TOC, but opened stays false until open runs.
        this.toc = viewManager.getToc();
        this.viewManager = viewManager;
        this.controller = controller;
        tocWalker = new MobiTableOfContentsController(controller,this);
        this.fileSystem = fileSystem;
    }

    public synchronized void open(Book book, boolean rootFirst) {
        this.rootFirst = rootFirst;
        // Books are compared by BookItem identity, so only the view manager's own book item counts
        // as the same book.
        boolean sameBook = this.viewManager.getBookItem() == 
            ((MobiBook)book).getBookItem();
        this.book = book;
        // release an open toc; for the view manager's own book its toc is shared
        if (this.toc != null || sameBook) {
            // Any current TOC is released first, which also sets openCount to 0. Opening twice
            // without a close therefore leaves the count at 1, and a single close ends it.
            releaseToc();
            // The view manager's TOC is reused only for its own book, and only while the view
            // manager holds a book item. Otherwise toc becomes null and a private TOCManager is
            // loaded below.
            if (this.viewManager.getBookItem() != null  && sameBook)
                this.toc = this.viewManager.getToc();
            else
                this.toc = null;
            this.sharedToc = sameBook;
        }

        if (this.toc == null) {
            this.toc = new TOCManager(fileSystem);
            try {
                // load reports success. A false result leaves opened false and openCount
                // unchanged. An invalid book is logged and rethrown as a TOCException inside a
                // RuntimeException.
                this.opened = ((TOCManager)this.toc).load(
                                                                 ((MobiBook)book).getBookItem());
                this.sharedToc = false;
            } catch (InvalidBookException ibe) {
                LOG.error("invalid book exception", ibe);
                throw new RuntimeException(new TOCException(ibe));
            }
        } else {
            // A reused shared TOC needs no loading and counts as opened.
            this.opened = true;
        }
        if (this.opened)
            openCount++;
    }

    /**
     * Synchronized like open; surplus closes at count zero do nothing.
     */
    public synchronized void close() {
        // Closing at count zero does nothing. When the count reaches zero, a private TOC is
        // unloaded, the shared one is left to the view manager, and toc, opened and book are all
        // cleared.
        if (openCount == 0)
            return;
        if (--openCount <= 0) {
            if (!this.sharedToc)
                releaseToc();
            this.toc = null;
            this.opened = false;
            this.book = null;
        }
    }

    public synchronized boolean isOpen() {
        if (!this.opened)
            return false;

        // A private TOC is open only while it is a loaded TOCManager or a TOCIndexControl. A
        // shared one only needs the view manager and a toc.
        if (!this.sharedToc)
            return this.toc != null &&
                (((this.toc instanceof TOCManager) &&
                    ((TOCManager)this.toc).isLoaded()) ||
                    ((this.toc instanceof TOCIndexControl)));
        else 
            return (this.viewManager != null && this.toc != null);
    }

    public synchronized TableOfContentsEntry getNextEntry(TableOfContentsEntry tocNodeEntry) 
        throws TOCException {
        if (!isOpen())
            return null;
        try {
            if(tocNodeEntry == null){
                // A null entry starts the walk: the root when rootFirst is set, otherwise the
                // first item, or null for an empty TOC. Other entries must be
                // MobiBookTableOfContentsEntry and step with getNext.
                if (rootFirst)
                    return toEntry(this.toc.getRoot());
                TOCItem tmp = this.toc.getFirst();
                if (tmp == null)
                    return null;
                return toEntry(tmp); 
            }
            TOCItem item = toc.getNext(((MobiBookTableOfContentsEntry)tocNodeEntry).getTocItem()); 
            if(item == null){
                return null;
            } else {
                return toEntry(item);
            }  
        } catch (IOException ioe ){
            // The IOException becomes a TOCException that keeps only its message.
            throw new TOCException(ioe.getMessage());
        }
    }

    public synchronized TableOfContentsEntry getLastEntry(TableOfContentsEntry tocNodeEntry) 
        throws TOCException {
        if (!isOpen())
            return null;
        try {
            if(tocNodeEntry == null){
                TOCItem item = null;
                if(rootFirst) 
                    item = this.toc.getRoot();
                else
                    item = this.toc.getFirst();

                // Follows getNext starting from getNext(null) until it yields null, and keeps the
                // last item reached. If the first step already yields null, the root or first item
                // chosen above is returned.
                TOCItem prev = null;
                while (true){
                    prev = toc.getNext(prev);
                    if(prev == null) break;
                    item = prev;
                }
                return toEntry(item); 
            }
            // For a given entry the TOC's own getLast answers; null from it becomes null here.
            TOCItem item = toc.getLast(((MobiBookTableOfContentsEntry)tocNodeEntry).getTocItem()); 
            if(item == null){
                return null;
            }else{
                return toEntry(item);
            }
        } catch (IOException ioe ){
            throw new TOCException(ioe.getMessage());
        }
    }

    public synchronized TableOfContentsEntry getFirstChild(TableOfContentsEntry tocNodeEntry)
        throws TOCException {
        // A null entry or a closed TOC gives null rather than an exception.
        if (tocNodeEntry == null)
            return null;
        if(!isOpen()) 
            return null;
        try {
            TOCItem item = toc.getFirstChild(((MobiBookTableOfContentsEntry)tocNodeEntry).getTocItem()); 
            if(item == null){
                return null;
            }else{
                return toEntry(item);
            }
        } catch (IOException ioe ){
            throw new TOCException(ioe.getMessage());
        }
    }

    /** The first child of the entry; for null, the first row of the contents (a sole periodical's first child). */
    public TableOfContentsEntry getFirstEntry(TableOfContentsEntry tocNodeEntry) {
        try {
            // Not synchronized itself, though each call it makes is. A TOCException becomes null
            // here.
            return tocNodeEntry == null ? tocWalker.getEntryAt(0) : getFirstChild(tocNodeEntry);
        } catch (TOCException e) {
            return null;
        }
    }

    public synchronized TableOfContentsEntry getParentEntry(TableOfContentsEntry tocNodeEntry) 
        throws TOCException {
        if (tocNodeEntry == null)
            return null;
        if(!isOpen()) 
            return null;
        try {
            TOCItem item = toc.getParent(((MobiBookTableOfContentsEntry)tocNodeEntry).getTocItem());
            if(item == null){ 
                return null;
            }else{
                return toEntry(item);
            }
        } catch (IOException ioe ){
            throw new TOCException(ioe.getMessage());
        }
    }

    @Override
    public synchronized TableOfContentsEntry[] getChildEntries(
        TableOfContentsEntry tocNodeEntry) throws TOCException {

        if (!isOpen())
            return null;
        if (tocNodeEntry == null)
            return null;

        try {
            LinkedList v = new LinkedList();

            // The children are the first child followed by each entry reached from it with
            // getNext, in order.
            for(TOCItem tmp = toc.getFirstChild(((MobiBookTableOfContentsEntry)tocNodeEntry).getTocItem()); tmp != null; tmp = toc.getNext(tmp)) 
                v.add(toEntry(tmp));

            int length = v.size();
            // No children gives null rather than an empty array; three children give an array of
            // length 3.
            if (length == 0) {
                return null;
            }
            MobiBookTableOfContentsEntry [] retEntries = 
                new MobiBookTableOfContentsEntry[length];
            v.toArray(retEntries);
            return retEntries;
        } catch (IOException ioe ){
            throw new TOCException(ioe.getMessage());
        }
    }

    public synchronized TableOfContentsEntry getPreviousEntry(TableOfContentsEntry tocNodeEntry) 
        throws TOCException {
        if (!isOpen())
            return null;

        if (tocNodeEntry == null) 
            return null;

        try {
            MobiBookTableOfContentsEntry rsi = 
                (MobiBookTableOfContentsEntry)tocNodeEntry;
            TOCItem item = toc.getPrevious(rsi.getTocItem());
            if (item == null) {
                return null;
            } else {
                return toEntry(item);
            }
        } catch (IOException ioe) {
            throw new TOCException(ioe.getMessage());
        }
    }
    
    public synchronized TableOfContentsEntry getEntryAtPosition
            (Position position) {
        if (position == null)
            return null;
        if (!isOpen())
            return null;
        try {
            // The offset is looked up through the view manager, not through toc. An IOException is
            // logged and answered with null.
            TOCItem item = this.viewManager.getTocItemAt(((MobiPosition)position).getOffset());
            if (item == null)
                return null;

            return toEntry(item);
        } catch (IOException e) {
            LOG.error("cannot retrieve the TOC Entry containg pos: " + position);
        }
        return null;
    }


    ////////////////////////////////////////////////////////////////

    /**
     * Go to the next section.
     * 
     * @param level the current level
     * @param hasToc whether there is a TOC or not
     */
    public synchronized void goToNextSection(int level, boolean hasToc) {
        if (!isOpen())
            return;
        // With a TOC, the move is worked out from entries; without one, the view manager's section
        // navigation is used.
        if (hasToc) { //uses the Toc
            try {
                TableOfContentsEntry currentEntry;
                currentEntry = getCurrentEntry();
                if (currentEntry == null) {// opening at the book start
                    // This start case uses the view manager's TOC rather than toc.
                    gotoEntry(toEntry(viewManager.getToc()
                            .getFirst()));
                    return;
                }
                // Walks back until the entry is at or above the requested level; it gives up if
                // none is found.
                while (currentEntry != null && currentEntry.getLevel() > level)
                    currentEntry = getPreviousEntry(currentEntry);
                if (currentEntry == null)
                    return;

                TableOfContentsEntry blockEntry;
                // The target is the entry after the level entry. When there is none, the fallback
                // is the first child of the entry that follows the previous one. If that also
                // fails, nothing moves.
                blockEntry = getNextEntry(currentEntry);
                if (blockEntry == null) {
                    blockEntry = getPreviousEntry(currentEntry);
                    if (blockEntry != null) {
                        blockEntry = getNextEntry(blockEntry);
                        if (blockEntry != null)
                            blockEntry = getFirstChild(blockEntry);
                    }
                }

                if (blockEntry == null) {
                    return;
                }
                gotoEntry(blockEntry);
            } catch (TOCException te) {
                LOG.error("goToNextSection", te);
            }
        } else { //no Toc
            // Moves only when the view manager reports that a next section exists.
            if (viewManager.navigation.hasNextSection()) {
                viewManager.navigation.nextSection();
            }
        }
    }

    /**
     * Go to the previous section.
     * 
     * @param level the current level
     * @param hasTOC whether there is a TOC or not
     */
    public synchronized void goToPreviousSection(int level, boolean hasTOC) {
        if (!isOpen())
            return;
        if (hasTOC) {
            try {
                // first check of the TOCNodeEntry which contains the current position
                TableOfContentsEntry currentEntry = null;
                // With no current item there is nothing to navigate from.
                TOCItem currentItem = viewManager.positionTracker.getCurrentTocItem();
                if (currentItem == null)
                    return;
                currentEntry = toEntry(currentItem);
                // we move up until we are on a block entry whose level is at most level
                while (currentEntry != null && currentEntry.getLevel() > level) {
                    currentEntry = getPreviousEntry(currentEntry);
                }
                if (currentEntry == null)
                    return;

                // we then check the block entry we stopped on
                int previousPos = viewManager.positionTracker.getPosition();
                // The tracker position was saved just before, so the code can tell whether the
                // jump to the level entry actually moved.
                gotoEntry(currentEntry);
                if (previousPos == viewManager.positionTracker.getPosition()) {
                    // we haven't moved, so we will try to go to the last
                    // child of the preceeding sibling
                    TableOfContentsEntry blockEntry = getLastEntry(currentEntry);
                    // Reached when the reader already sits where the level entry starts. The code
                    // tries the last entry under the current one, then the parent of the last
                    // entry under the previous one. If neither exists, nothing more happens.
                    if(blockEntry == null) {
                        blockEntry = getPreviousEntry(currentEntry);
                        if (blockEntry != null) {
                            blockEntry = getLastEntry(blockEntry);
                            if(blockEntry != null) {
                                blockEntry = getParentEntry(blockEntry);
                            }
                        }
                    }
                    
                    if (blockEntry != null) {
                        gotoEntry(blockEntry);
                    }
                }
            } catch (TOCException te) {
                LOG.error("TOCException", te);
            }
        } else {
            // Without a TOC, moves only when the view manager reports a previous section.
            if (viewManager.navigation.hasPreviousSection()) {
                viewManager.navigation.previousSection();
            }
        }
    }

    /**
     * Returns the current TOCNodeEntry for the position.
     * 
     * @return the current TOCNodeEntry
     */
    public synchronized TableOfContentsEntry getCurrentEntry() {
        if(!isOpen()) return null;
        try {
            TOCItem tmp = viewManager.positionTracker.getCurrentTocItem();
            if (tmp == null)
                return null;
            // An item starting at 1000 with length 200 gives textLimit 1200, so a view top of 1199
            // is its last position and triggers the forward search.
            int textLimit =  tmp.getStart() + tmp.getLength() ;
            int viewtop =  viewManager.positionTracker.getViewTop() ;
            TableOfContentsEntry rsi = toEntry(tmp);
            // at the last position of the item, prefer the nearest article entry
            if ( (textLimit - viewtop) == 1 ) {
                    TableOfContentsEntry nearest = findNearestEntry(rsi, rsi.getMimeType(), true);
                    if (nearest !=null && "article".equals( nearest.getMimeType() ) ) {
                        rsi = nearest;
                    }
            }
            return rsi;
        } catch (Exception e) {
            // Any exception, not just IOException, is logged and answered with null.
            LOG.error("getCurrentTOCNodeEntry exception", e);
            return null;
        }
    }
   
    ////////////////////////////////////////////////////////////////
    ///////////////// Utility and internal APIs
    ////////////////////////////////////////////////////////////////
    
    /**
     * Release toc.
     */
    private synchronized void releaseToc()
    {
        // Only a TOCManager is unloaded. The toc reference is left for the caller to replace, and
        // openCount is reset to 0 either way.
        if ( (this.toc != null) && (this.toc instanceof TOCManager) )
            ((TOCManager) this.toc).unload();
        this.openCount = 0;
    }

    /**
     * Goto entry.
     * 
     * @param tocNodeEntry
     *            the <code>TOCNodeEntry</code> to navigate
     */
    private synchronized void gotoEntry(TableOfContentsEntry tocNodeEntry)
    {
        try
        {
            // Only the view manager moves. InvalidBookException escapes as a RuntimeException
            // around a TOCException, so callers that catch TOCException do not catch it.
            this.viewManager.goToTocItem(((MobiBookTableOfContentsEntry) tocNodeEntry).getTocItem());
        } catch (InvalidBookException ibe)
        {
            LOG.error("InvalidBookException", ibe);
            throw new RuntimeException(new TOCException(ibe));
        }
    }
    
    
    /**
     * Not guarded by isOpen. A null entry means the current entry, which is itself null when the
     * TOC is closed, before tocWalker searches for mimeType in the direction forward selects.
     */
    public synchronized TableOfContentsEntry findNearestEntry(TableOfContentsEntry tocNodeEntry, String mimeType,
                                               boolean forward) {
        // defaults to the entry of the current position
        if (tocNodeEntry == null) {
            tocNodeEntry = getCurrentEntry();
        }
        return tocWalker.findNextOfType(tocNodeEntry, mimeType, forward);

    }
    
    /**
     * Same defaulting as findNearestEntry, but it uses the walker's previous-of-type search.
     */
    public synchronized TableOfContentsEntry findPreviousEntry(TableOfContentsEntry tocNodeEntry, String mimeType,
                                               boolean forward) {
        // defaults to the entry of the current position
        if (tocNodeEntry == null) {
            tocNodeEntry = getCurrentEntry();
        }
        return tocWalker.findPreviousOfType(tocNodeEntry, mimeType, forward);
    }
    
    public synchronized int getEntryPosition(TableOfContentsEntry tocNodeEntry) {

        if (!this.isOpen())
            return 0;
        if (tocNodeEntry == null) {
            return 0;
        }
        // Returns the walker's child count at the entry's index, not the index itself. A closed
        // TOC or a null entry gives 0.
        int position = tocWalker.indexOf(tocNodeEntry);
        return tocWalker.getChildCount(position);
    }
    
    private TableOfContentsEntry toEntry(TOCItem tmp) {
        // Each call wraps the item in a new entry bound to the current book field, which close
        // sets to null.
        return new MobiBookTableOfContentsEntry(tmp, book, controller.getReaderSDK());
    }
    
    /**
     * These ITableOfContentsEntry adapters cast their argument to TableOfContentsEntry and forward
     * to the synchronized methods above.
     */
    public ITableOfContentsEntry parentOf(ITableOfContentsEntry tocentry)
        throws Exception {
        return getParentEntry((TableOfContentsEntry)tocentry);
    }

    public ITableOfContentsEntry previousOf(ITableOfContentsEntry tocEntry)
        throws Exception {
        return getPreviousEntry((TableOfContentsEntry)tocEntry);
    }

    public ITableOfContentsEntry firstChildOf(ITableOfContentsEntry tocEntry)
        throws Exception {
        return getFirstChild((TableOfContentsEntry)tocEntry);
    }

    public ITableOfContentsEntry lastOf(ITableOfContentsEntry tocEntry)
        throws Exception {
        return this.getLastEntry((TableOfContentsEntry)tocEntry);
    }

    public ITableOfContentsEntry nextOf(ITableOfContentsEntry tocEntry)
        throws Exception {
        return getNextEntry((TableOfContentsEntry)tocEntry);
    }

    public ITableOfContentsEntry getCurrentTocEntry() {
        return getCurrentEntry();
 
    }

    
}
