package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;

public class TOCUtils
{

    private static final Log LOG = Log.getLogger("TOCUtils") ;

    private static final String KINDLE_ENHANCER_PREFIX = "KindleEnhancer";
    private static final String KC2_PREFIX = "KC2";

    /**
     * Return the adjacent entry to the given entry.
     * <p/>
     * The result is the nearest node that is not a child (or child's child) of the current node;
     * the direction used (next or previous) depends on the direction argument.
     * It is searched among the siblings first, then among the siblings of the ancestors,
     * descending back at most to the depth of the given entry.
     *
     * @param tocModel table of contents
     * @param entry current entry node
     * @param direction use Next or Previous node
     * @return the nearest adjacent entry of the given entry; null if none was found
     * @throws TOCException
     */
    public static TableOfContentsEntry getAdjacentEntry(TableOfContents tocModel, TableOfContentsEntry entry, boolean direction) throws TOCException
    {
        // An existing sibling in the given direction is returned directly; the climb below only
        // runs without one.
        TableOfContentsEntry sibling = direction ? tocModel.getNextSibling(entry) : tocModel.getPreviousSibling(entry);
        if (sibling == null)
        {
            int parentsUpTraverse = 0;
            TableOfContentsEntry firstUncleUp = null;
            TableOfContentsEntry currentNode = entry;
            while (true)
            {
                currentNode = tocModel.getParent(currentNode);
                // Reaching the top without finding an uncle leaves firstUncleUp null, and the
                // method returns null.
                if (currentNode == null)
                {   
                    break;
                }
                else
                {
                    firstUncleUp = direction ? tocModel.getNextSibling(currentNode) : tocModel.getPreviousSibling(currentNode);
                    parentsUpTraverse++;
                    if (firstUncleUp != null)
                    {
                        break;
                    }
                }
            }
            
            // down traverse (relative to firstUncleUp)
            TableOfContentsEntry firstKidDownDirection = firstUncleUp;
            // currentNode keeps track the one at the "relative generation".
            currentNode = firstUncleUp;
            // The descent goes down as many levels as the climb went up, taking first children
            // going forward and last children going back. If the entry is two levels below an
            // ancestor U that has the sibling, the result is U's sibling's child's child, at the
            // entry's own depth when those exist.
            for (int i = 0; i < parentsUpTraverse; i++)
            {
                if (firstKidDownDirection != null)
                {
                    currentNode = firstKidDownDirection;
                    // currentNode lags one step behind, so when a child is missing the deepest
                    // node actually reached is kept.
                    firstKidDownDirection = direction ? tocModel.getFirstChild(firstKidDownDirection) : tocModel.getLastChild(firstKidDownDirection);
                }
                else
                {
                    // if not able to down traverse then previous currentNode is the one needed
                    break;
                }
            }
            
            // After a full descent the last child found is the result.
            if (firstKidDownDirection != null)
            {
                currentNode = firstKidDownDirection;
            }
            
            sibling = currentNode;
        }
        
        return sibling;
    }
    
    public static TableOfContentsEntry getEntryAtPosition(Position position, TableOfContents theTOCModel) throws TOCException
    {
        if ((theTOCModel == null) || (position == null))
        {
            return null;
        }

        TableOfContentsEntry rootNode = theTOCModel.getEntryAt(position);
        if (rootNode == null)
        {
            // With no entry at the position, getNextSibling(null) is used as the starting entry.
            rootNode = theTOCModel.getNextSibling((TableOfContentsEntry) null);
        }

        // No entry to start from
        if (rootNode == null)
        {
            return null;
        }

        // A deeper match is preferred; rootNode is the result only when none is found below it.
        TableOfContentsEntry deepestNode = findDeepestEntry(position, theTOCModel, rootNode);

        if (deepestNode != null)
        {
            return deepestNode;
        }

        return rootNode;
    }

    private static TableOfContentsEntry findDeepestEntry(Position position, TableOfContents theTOCModel, TableOfContentsEntry currentNode)
    {
        if ((position == null) || (currentNode == null) || (theTOCModel == null))
        {
            return null;
        }

        TableOfContentsEntry bestDeepest = null;

        // Get the children of this node
        TableOfContentsEntry[] firstLevelChildren = null;
        try
        {
            firstLevelChildren = theTOCModel.getChildren(currentNode);
        }
        catch (TOCException e)
        {
            // A failure is logged and treated as no deeper match, so getEntryAtPosition falls back
            // to rootNode.
            LOG.warning("Exception when trying to get the deepest node", e);
            return null;
        }

        // This current node doesn't have children, check if I'm the node they are
        // looking for
        if ((firstLevelChildren == null) || (firstLevelChildren.length == 0))
        {
            // A leaf matches only if the position lies inside it.
            if (isPositionInEntry(position, currentNode))
            {
                return currentNode;
            }
            else
            {
                return null;
            }
        }
        else
        {
            TableOfContentsEntry tempCandidate = null;
            for (int i = 0; i < firstLevelChildren.length; i++)
            {
                // Children are read in order, and the loop stops at the first child starting after
                // the position. A child starting exactly at the position is kept as a candidate
                // while later children are checked.
                int locationResult = position.compareTo(firstLevelChildren[i].getStartPosition());
                if (locationResult == 0)
                {
                    // We found the exact node, this is the ancestor most probably,
                    // but this is the most probable candidate
                    tempCandidate = firstLevelChildren[i];
                }
                else if (locationResult < 0)
                {
                    // The id we are looking for is perhaps on the descendant of the previous
                    // child, pick it like the best candidate, but we are not sure...
                    bestDeepest = tempCandidate;
                    break;
                }

                // A containing child is searched recursively; if nothing deeper is found there,
                // the loop stops and the exact-start candidate, if any, is returned.
                if (isPositionInEntry(position, firstLevelChildren[i]))
                {
                    // This id is contained in this child
                    TableOfContentsEntry childDeepest = findDeepestEntry(position, theTOCModel, firstLevelChildren[i]);
                    if (childDeepest != null)
                    {
                        // Return the child instead; we have found a better deepest node
                        return childDeepest;
                    }
                    else
                    {
                        // No deeper entry found in this child
                        break;
                    }
                }
            }

            // Fall back to the child starting exactly at the position, if any
            if (bestDeepest == null)
            {
                bestDeepest = tempCandidate;
            }
        }

        return bestDeepest;
    }

    public static boolean isPositionInEntry(Position position, TableOfContentsEntry entry)
    {
        if ((entry == null) || (position == null))
        {
            return false;
        }
        
        // The comparison result is checked against the entry length, so it is used as a distance
        // from the start. With length 50, a result of 30 is inside and 50 is not; a negative
        // result is never inside.
        int startLocationResult = position.compareTo(entry.getStartPosition());        
        // If this entry is bigger than zero, the start location of this entry
        // will be smaller than this id
        if ((startLocationResult == 0) || ((startLocationResult > 0) && (entry.getLength() > startLocationResult)))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Return the next entry to the given entry.
     * 
     * @param aNode, node to get
     * @param theTOCModel, TOC where entry is contained
     * @return the next entry in the Table of contents or null if one was not found
     */
    public static TableOfContentsEntry getNextEntry(TableOfContentsEntry aNode, TableOfContents theTOCModel) throws TOCException {
        // Pre-order walk: first child, then next sibling, then the next sibling of the nearest
        // ancestor that has one. Null means the end of the table.
        if (aNode == null)
        {
            return null;
        }


        // Check first child
        TableOfContentsEntry sibling = theTOCModel.getFirstChild(aNode);
        if(sibling != null)
        {
            return sibling;
        }
        
        // Check next sibling
        TableOfContentsEntry firstChild = theTOCModel.getNextSibling(aNode);
        if(firstChild != null)
        {
            return firstChild;
        }
        
        

        // Check the sibling of the parent (or further up ancestors if no sibling)
        TableOfContentsEntry parent = aNode;
        while (true)
        {
            parent = theTOCModel.getParent(parent);
            if (parent != null)
            {               
                sibling = theTOCModel.getNextSibling(parent);
                if (sibling != null){
                    return sibling;
                }                
            }
            else
            {
                return null;
            }
        }

    }
    
    
    /**
     * Get the next node after the last position of the ebook that is not
     * within (and not after) the end of the passed screen
     * 
     * @param toc - table of contents model
     * @param aPosition - position on the screen
     * @param aLastPosition - last possible node to show
     * @param elements - element array
     * @return returns the next node not shown on the screen, or null if none was found
     * @throws TOCException
     */
    public static TableOfContentsEntry getNextEntryNotInScreen(TableOfContents toc, Position aPosition, Position aLastPosition, Element[] elements) throws TOCException
    {
        // Any null argument gives null. An empty elements array keeps aPosition as the top and
        // leaves no bottom.
        if (aPosition == null || toc == null || aLastPosition == null || elements == null)
        {
            return null;
        }

        Position topPosition = aPosition;
        Position bottomPosition = null;
        if (elements.length > 0)
        {
            // The first and last elements on screen replace aPosition as the top and give the
            // bottom.
            topPosition = elements[0].getPosition();
            bottomPosition = elements[elements.length - 1].getPosition();
        }
        Profiler profiler = new Profiler("getNextEntryNotInScreen", LOG);
        
        // find the deepest node that knows the current position
        TableOfContentsEntry deepestNode = getEntryAtPosition(topPosition, toc);
        profiler.dump("Finding the deepest node took");
        
        // The next entry after the deepest node
        TableOfContentsEntry nextNode = TOCUtils.getNextEntry(deepestNode, toc);
        profiler.dump("Finding the next nearest entry took");
        
        // Was there an entry found that is after the current position
        if (nextNode == null)
        {
            return null;
        }
        
        Position nextLocation = nextNode.getStartPosition();
        TableOfContentsEntry nextNodeParent = toc.getParent(nextNode);
        if (nextNodeParent != null)
        {
            // nextNode has a parent
            if ((false == nextNodeParent.equals(deepestNode)) && (aLastPosition.compareTo(nextLocation) >= 0))
            {
                // next node has another parent than current deepest node, and next node's location 
                // is on the current screen, return the next node
                return nextNode;
            }
            else
            {
                // A child of the deepest entry is skipped, and the entry after it is returned
                // without further screen checks.
                if (nextNodeParent.equals(deepestNode))
                {
                    // the next node is a child of the deepest node,
                    // return the entry after it
                    return TOCUtils.getNextEntry(nextNode, toc);
                }
            }
        }
        // else - no parent so must be the root node
                
        if (bottomPosition != null && bottomPosition.compareTo(nextLocation) < 0)
        {
            // bottom of screen is before the next node location
            return nextNode;
        }

        // get the next entry after the screen
        while ((nextNode != null) && (aLastPosition.compareTo(nextLocation) > 0))
        {
          
            nextNode = TOCUtils.getNextEntry(nextNode, toc);    
            nextLocation = nextNode != null ? nextNode.getStartPosition() : null;
            
        }
        
        return nextNode;
    }
    
    /**
     * Walks forward in the same order as getNextEntry: first child, next sibling, then the next
     * sibling of the nearest ancestor that has one.
     */
    public static TableOfContentsEntry getPreviousEntry(TableOfContents theTOCModel, TableOfContentsEntry aNode) throws TOCException
    {
        // Check first child
        TableOfContentsEntry previousSibling = theTOCModel.getFirstChild(aNode);
        if(previousSibling != null)
        {
            return previousSibling;
        }
 
        // Check next sibling
        TableOfContentsEntry previousEntry = theTOCModel.getNextSibling(aNode);
        if(previousEntry != null)
        {
            return previousEntry;
        }
 
        // Check the sibling of the parent
        TableOfContentsEntry parent = aNode;
        while (true)
        {
            parent = theTOCModel.getParent(parent);
            if (parent != null)
            {
                previousEntry = theTOCModel.getNextSibling(parent);
                if (previousEntry != null)
                {
                    return previousEntry;
                }
            }
            else
            {
                return null;
            }
        }
    }

    public static TableOfContentsEntry getSiblingEntry(TableOfContents tocModel, TableOfContentsEntry entry) throws TOCException
    {
        // The result is the entry just before this one in pre-order: the deepest last descendant
        // of the previous sibling, or the parent for a first child.
        TableOfContentsEntry sibling = tocModel.getPreviousSibling(entry);

        if (sibling == null) // this is the first child
        {
            // go to the parent
            sibling = tocModel.getParent(entry);
        }
        else // find the deepest last descendant of the previous sibling
        {
            TableOfContentsEntry tempSibling = tocModel.getLastChild(sibling);
            while (tempSibling != null)
            {
                sibling = tempSibling;
                tempSibling = tocModel.getLastChild(sibling);
            }
        }

        return sibling;
    }

    /**
     * Returns whether the book is an enhanced book, judged by the prefix of its source.
     */
    public static boolean isEnhancedBook(ReaderSDK readerSDK, TableOfContents toc)
    {

        // Only content type 1 is considered; the toc argument is not read.
        if (readerSDK.getBook().getMetadata().getContentType() != 1)
        {
            return false;
        }
        final String source = readerSDK.getBook().getMetadata().getSource();
        if (StringUtil.isEmpty(source))
        {
            return false;
        }
        // The prefix match is case-sensitive.
        if (source.startsWith(KC2_PREFIX) || source.startsWith(KINDLE_ENHANCER_PREFIX))
        {
            return true;
        }
        return false;
    }

    public static TableOfContentsEntry findEntry(Position position, TableOfContents theTOCModel) throws TOCException { return getEntryAtPosition(position, theTOCModel); }
    public static TableOfContentsEntry a(Position position, TableOfContents theTOCModel) throws TOCException { return getEntryAtPosition(position, theTOCModel); }
    public static TableOfContentsEntry findEntryForPosition(Position position, TableOfContents theTOCModel) throws TOCException { return getEntryAtPosition(position, theTOCModel); }
    public static boolean shouldHideToc(ReaderSDK readerSDK, TableOfContents toc) { return isEnhancedBook(readerSDK, toc); }
    public static TableOfContentsEntry getNextEntry(TableOfContents toc, TableOfContentsEntry entry) throws TOCException { return getNextEntry(entry, toc); }
    /** The first entry from the given one on (in reading order) that has a position to go to; null if none. */
    public static TableOfContentsEntry getFirstReadableEntry(TableOfContents toc, TableOfContentsEntry entry) throws TOCException {
        TableOfContentsEntry current = entry;
        while (current != null && current.getPosition() == null) {
            current = getNextEntry(current, toc);
        }
        return current;
    }
    public static TableOfContentsEntry getNextEntry(TableOfContents toc, Position aPosition, Position aLastPosition, Element[] elements) throws TOCException { return getNextEntryNotInScreen(toc, aPosition, aLastPosition, elements); }
}
