package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.awt.Dimension;
import java.awt.Image;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedList;

class MobiTableOfContentsController
{
    private Log LOG = Log.uf("MobiTableOfContentsController");
    
    // State
    //--------------------------------
    private TocNode[] nodes;

    // Internal Controllers
    //--------------------------------
    private final MobiBookController bookController;

    private MobiBookTableOfContents tableOfContents;
    
    private int maxRows;

    /**
     * Constructor
     * 
     * @param bookController
     * @param toc
     */
    public MobiTableOfContentsController(MobiBookController bookController, MobiBookTableOfContents toc)
    {
        this.bookController = bookController;
        tableOfContents = toc;
        initialize();
    }

    /**
     * MobiTableOfContentsController initialize method
     */
    public void initialize()
    {
        nodes = null;
    }

    /**
     * gets the image for a periodical object
     * 
     * @param dimension the size to draw at
     * @return the first image of the periodical, or null
     */
    public Image getPeriodicalImage(Dimension dimension)
    {
        try
        {
            TableOfContentsEntry rootEntry = tableOfContents.getNextEntry((TableOfContentsEntry)null);
            // A cover image is only returned for a periodical that stands alone at the top level,
            // the same case in which ensureModel unwraps the periodical.
            if((rootEntry == null) || !"periodical".equals(rootEntry.rW()))
                return null;
            TableOfContentsEntry testEntry = tableOfContents.getNextEntry(rootEntry);
            if(testEntry != null)
                return null;
            Image anImage[] = rootEntry.getImages(dimension);
            if((anImage != null) && (anImage.length > 0))
                return anImage[0];

        }
        catch(TOCException tocex)
        {
            LOG.error("", tocex);
        }
        return null;
    }

    /**
     * Does this book support a TOC?
     * 
     * @return true if the book has a TOC
     */
    public boolean isTocSupported()
    {
        MobiBook mobiBook = (MobiBook)bookController.getBook();
        boolean hasTOC = mobiBook.getBookItem().duY();
        return hasTOC;
    }

    /**
     * Finds the max rows of the TOC, builds model if not built
     * 
     * @return the number of rows
     */
    public int getMaxRows()
    {
        ensureModel();
        return maxRows;
    }

    /**
     * Counts the top-level entries of the specified type
     * 
     * @param theType
     * @return the number of matching top-level entries
     */
    public int countTopLevelOfType(String theType)
    {
        ensureModel();
        if(nodes != null)
            return countOfType(nodes, theType);
        else
            return 0;
    }

    /**
     * Returns the row index of the next section, or -1 if not available.
     */
    public int indexOfNextSection()
    {
        return indexOfNextOfType("section");
    }

    public int indexOfNextArticle()
    {
        return indexOfNextOfType("article");
    }

    /**
     * Returns the row index of the current entry if it has the specified type, otherwise of the first entry of that type
     * reached by walking through the previous entries, or -1 if not available.
     * 
     * @param aType
     *            the type to search for
     * @return the row index of the found entry
     */
    public int indexOfNextOfType(String aType)
    {
        ensureModel();
        TableOfContentsEntry entry = tableOfContents.getCurrentEntry();
        // no current entry
        if(entry == null)
            return -1;
        TableOfContentsEntry tempTest = entry;
        // The current entry counts as a match before any earlier entries are walked.
        if(aType.equals(entry.rW()))
            return indexOfEntry(nodes, entry);
        else
        {
            try
            {
                do
                {
                    // The walk goes through getPreviousEntry until it returns null. The first
                    // entry of the requested type wins.
                    tempTest = tableOfContents.getPreviousEntry(tempTest);
                    if((tempTest != null) && aType.equals(tempTest.rW()))
                        return indexOfEntry(nodes, tempTest);
                    entry = tempTest;
                } while(tempTest != null);
            }
            catch(TOCException tocex)
            {
                LOG.error("TOCException", tocex);
            }


        }
        return -1;
    }

    /**
     * Returns the row index of the entry before the given one.
     * 
     * @param entry a TOCEntry
     * @return the index, or -1 if there is none
     */
    public int indexOfNext(TableOfContentsEntry entry)
    {
        try
        {
            // The previous entry is used despite the method's name, matching its doc comment.
            TableOfContentsEntry result = tableOfContents.getPreviousEntry(entry);
            if(result == null)
                return -1;
            return indexOf(result);

        }
        catch(TOCException tocex)
        {
            LOG.error("TOCException", tocex);
            return -1;
        }
    }

    /**
     * Find row for entry.
     * 
     * @param entry
     *            a TOCEntry
     * @return the row index
     */
    public int indexOf(TableOfContentsEntry entry)
    {
        ensureModel();
        return indexOfEntry(nodes, entry);
    }

    /**
     * Returns the idx of the parameter TOCEntry, if it is a child of the parent.
     * 
     * @param parent
     *            a row id (not necessarily the id of a parent)
     * @param entry
     *            a TOCEntry
     * @return the row idx of the found entry, if found
     */
    public int indexOfInChildren(int parent, TableOfContentsEntry entry)
    {
        if(!ensureModel())
            return -1;
        TocNode[] children = nodes;
        if(parent > -1)
        {
            TocNode parentNode = findNode(nodes, parent);
            // findNode returns null for a row that is not in the tree. This line assumes parent is
            // a valid row.
            children = parentNode.children;
            if(children == null)
            {
                return -1;
            }
        }

        int len = children.length;
        for(int lup = 0; lup < len; lup++)
            if(children[lup].entry.equals(entry))
                return lup;
        return -1;
    }

    /**
     * Return the row index of a child of a parent
     * 
     * @param parentIdx
     *            a row idx
     * @param childIdx
     *            a child position within the parent
     * @return the row index of the child, or -1
     */
    public int getNodeIndex(int parentIdx, int childIdx)
    {
        if(!ensureModel())
            return -1;
        if(parentIdx == -1)
        {
            // With parentIdx -1, childIdx selects among the top-level nodes directly.
            if((childIdx >= 0) && (childIdx < nodes.length))
            {
                TocNode target = nodes[childIdx];
                return target.startIndex;
            }
        }
        else
        {
            TocNode inlay = findNode(nodes, parentIdx);
            // childIdx is limited by the parent's direct children. A negative childIdx is not
            // rejected here.
            if((inlay != null) && (inlay.children != null) && (childIdx < inlay.children.length))
                return inlay.children[childIdx].startIndex;
            
        }
        return -1;
    }

    /**
     * Returns the number of children for the node with the specified unique id for the parameter.
     * 
     * @param parentIdx
     * @return the number of children
     */
    public int getChildCount(int parentIdx)
    {
        if(!ensureModel())
            return -1;
        // Rows at or beyond maxRows lie outside the tree.
        if(parentIdx >= maxRows)
            return -1;
        TocNode parent = findNode(nodes, parentIdx);
        if(parent != null && parent.children != null)
        {
            return parent.children.length;
        }
        return 0;
    }

    /**
     * Return count of children with type aType.
     * 
     * @param parentIdx
     *            a row id
     * @param aType
     *            a String, "section", "article", etc.
     * @return the number of children
     */
    public int countChildrenOfType(int parentIdx, String aType)
    {
        if(!ensureModel())
            return -1;
        if(parentIdx >= maxRows)
            return -1;
        TocNode parent = findNode(nodes, parentIdx);
        if(parent != null && parent.children != null)
            return countOfType(parent.children, aType);
        return 0;
    }

    /**
     * Return the entry at the given row index
     * 
     * @param rowIdx
     *            a row id
     * @return the entry, or null
     */
    public TableOfContentsEntry getEntryAt(int rowIdx)
    {
        if(!ensureModel())
            return null;
        TocNode entryNode = findNode(nodes, rowIdx);
        if(entryNode != null)
            return entryNode.entry;
        return null;
    }

    /**
     * Leaf or not? True if the node has no children or none of its children has children.
     * 
     * @param rowIdx
     *            an index of a node, or -1 for the top level
     * @return whether the node is treated as a leaf
     */
    public boolean isLeaf(int rowIdx)
    {
        if(!ensureModel())
            return true;
        TocNode[] children = nodes;
        if(rowIdx > -1)
        {
            TocNode parentNode = findNode(nodes, rowIdx);
            if((parentNode != null) && (parentNode.children != null))
                children = parentNode.children;
            else
                return true;
        }
        int len = children.length;
        for(int lup = 0; lup < len; lup++)
            if(children[lup].children != null)
                return false;
        return true;
    }

    /**
     * Find next entry of type type after entry cur. Returns null if not found.
     * 
     * @param cur
     *            the starting entry
     * @param type
     *            a String, "section", "article", "periodical"
     * @return the next entry
     */
    public TableOfContentsEntry findNextOfType(TableOfContentsEntry cur, String type)
    {
        return findNextOfType(cur, type, false);
    }

    /**
     * Find next entry of type firstType after entry current. If allowNavigateUp = true, and nothing was found at the same level, go up a parent. Returns null if not found.
     * 
     * @param current
     *            the starting entry
     * @param firstType
     *            a String, "section", "article", "periodical"
     * @param allowNavigateUp
     *            also search children and parents
     * @return the next entry
     */
    public TableOfContentsEntry findNextOfType(TableOfContentsEntry current, String firstType, boolean allowNavigateUp)
    {
        if(!ensureModel())
            return null;
        try
        {
            if(Log.beF())
                LOG.debug("+tableOfContents " + tableOfContents);
            TableOfContentsEntry curtemp = current;
            TableOfContentsEntry next = null;
            do
            {
                if(allowNavigateUp)
                {
                    //can also search at the child level
                    if(curtemp != null)
                        next = tableOfContents.getFirstChild(curtemp);
                    else
                        next = null;
                    if(next == null)
                        next = tableOfContents.getNextEntry(curtemp);

                }
                else
                {
                    //search at the same level only
                    next = tableOfContents.getNextEntry(curtemp);
                }

                if((next == null) && allowNavigateUp)
                {
                    //try going up a parent until you reach the root of the first item tree
                    TableOfContentsEntry parent = curtemp;
                    do
                    {
                        // When a subtree is exhausted, the walk climbs through getPreviousEntry
                        // and takes that entry's next sibling. It stops at the first entry that
                        // yields one, or when none remains.
                        parent = tableOfContents.getPreviousEntry(parent);
                        if(parent != null)
                        {
                            next = tableOfContents.getNextEntry(parent);
                        }
                    } while((parent != null) && (next == null));
                }
                curtemp = next;
            } while((curtemp != null) && !(firstType.equals(curtemp.rW())));
            return curtemp;

        }
        catch(TOCException tocex)
        {
            LOG.error("TOCException", tocex);
            return null;
        }
    }

    /**
     * Find previous entry of type firstType before entry current. Returns null if not found.
     * 
     * @param current
     *            the starting entry
     * @param firstType
     *            a String, "section", "article", "periodical"
     * @return the previous entry
     */
    public TableOfContentsEntry findPreviousOfType(TableOfContentsEntry current, String firstType)
    {
        return findPreviousOfType(current, firstType, false);
    }

    /**
     * Find previous entry of type firstType before entry current. If allowNavigateUp = true, and nothing was found at the same level, go up a parent. Returns null if not
     * found.
     * 
     * @param current
     *            the starting entry
     * @param firstType
     *            a String, "section", "article", "periodical"
     * @param allowNavigateUp
     *            also search other levels and parents
     * @return the previous entry
     */
    public TableOfContentsEntry findPreviousOfType(TableOfContentsEntry current, String firstType, boolean allowNavigateUp)
    {
        if(!ensureModel())
            return null;
        try
        {
            TableOfContentsEntry curtemp = current;
            TableOfContentsEntry previous = null;
            do
            {
                if(allowNavigateUp)
                {
                    //can also search at another level
                    previous = tableOfContents.getParentEntry(curtemp);
                    if(previous == null)
                        previous = tableOfContents.getLastEntry(curtemp);
                }
                else
                {
                    previous = tableOfContents.getLastEntry(curtemp);
                }

                if((previous == null) && allowNavigateUp)
                {
                    //try going up a parent until you reach the root of the first item tree
                    TableOfContentsEntry parent = curtemp;
                    do
                    {
                        parent = tableOfContents.getPreviousEntry(parent);
                        if(parent != null)
                        {
                            previous = tableOfContents.getLastEntry(parent);
                        }
                    } while((parent != null) && (previous == null));
                }

                curtemp = previous;

            } while((curtemp != null) && !(firstType.equals(curtemp.rW())));

            return curtemp;
        }
        catch(TOCException tocex)
        {
            LOG.error("TOCException", tocex);
            return null;
        }
    }

    /**
     * Return the next row index of this row.
     * 
     * @param currentRow
     *            a row idx
     * @return the next sibling
     */
    public int nextSiblingIndex(int currentRow)
    {
        if((currentRow == -1) || !ensureModel())
            return -1;
        TableOfContentsEntry current = getEntryAt(currentRow);
        // The sibling is defined by type: the next entry with the same type as this row. A row
        // absent from the model makes current null and fails here.
        TableOfContentsEntry next = findNextOfType(current, current.rW());
        if(next == null)
            return -1;
        return indexOfEntry(nodes, next);
    }

    /**
     * Return the previous row index of this row.
     * 
     * @param currentRow
     *            a row idx
     * @return the previous sibling
     */
    public int previousSiblingIndex(int currentRow)
    {
        if((currentRow == -1) || !ensureModel())
            return -1;
        TableOfContentsEntry current = getEntryAt(currentRow);
        TableOfContentsEntry next = findPreviousOfType(current, current.rW());
        if(next == null)
            return -1;
        return indexOfEntry(nodes, next);
    }

    /**
     * @return positionText
     */
    public String getPositionText(Position position, int placementCode)
    {
        Book book = bookController.getBook();
        String positionText = null;
        // The reader's position manager formats the position for the placement.
        if(book != null && bookController.getReaderSdk().getPositionManager() != null)
            positionText = bookController.getReaderSdk().getPositionManager().getPositionText(position, placementCode);
        return positionText;
    }

    /**
     * Recursive search for the node with the given row index
     */
    private TocNode findNode(TocNode[] searchNodes, int rowOrdinal)
    {
        // Relies on the pre-order ranges. A row strictly inside a node's span lies in that node's
        // subtree, so the search goes down into it. Returns null when the row is past every node
        // or negative.
        int len = searchNodes.length;
        for(int lup = 0; lup < len; lup++)
        {
            if(searchNodes[lup].startIndex == rowOrdinal)
                return searchNodes[lup];
            // A row inside a span has children, because a childless node spans exactly one row.
            // The recursion therefore never receives a null array.
            if((rowOrdinal > searchNodes[lup].startIndex) && (rowOrdinal < searchNodes[lup].endIndex))
                return findNode(searchNodes[lup].children, rowOrdinal);
        }
        return null;
    }

    /**
     * Builds the node tree from the table of contents if needed. Returns false if the table of contents could not be opened.
     */
    private boolean ensureModel()
    {
        if(Log.beF())
            LOG.debug("updateModel tableOfContents " + tableOfContents);
        
        // If the toc has not already been opened, open it now.
        if(tableOfContents.isOpen() == false)
        {
            // Reopening a table of contents discards any tree built from an earlier one, because
            // its row numbers would no longer match.
            tableOfContents.open(bookController.getBook(), false);

            // Couldn't load the TOC, bail out now
            if(tableOfContents.isOpen() == false)
                return false;

            // Blank out the state so that we rebuild it for this new toc
            nodes = null;
        }

        if(nodes == null)
        {
            // Start fresh model
            maxRows = 0;

            // start the model building
            TableOfContentsEntry currentEntry = null;
            // Rows are numbered depth-first in pre-order: each node takes the next counter value,
            // then its children follow. For a root with two leaf children, root is row 0 (span
            // 0..3) and the children are rows 1 and 2.
            LinkedList<TocNode> buildNodes = new LinkedList<TocNode>();
            // A one-element array lets the recursive builder advance a shared counter. Java has no
            // by-reference int.
            int[] maxRowsRef = { 0 };
            try
            {
                do
                {
                    currentEntry = tableOfContents.getNextEntry(currentEntry);
                    if((currentEntry != null) && "periodical".equals(currentEntry.rW()))
                    {
                        // A periodical is unwrapped only when it is the sole top-level entry. Its
                        // children then become the top level, so the periodical itself takes no
                        // row. If any sibling follows, every top-level entry, periodicals
                        // included, is kept as a row.
                        TableOfContentsEntry testEntry = tableOfContents.getNextEntry(currentEntry);
                        if(testEntry == null)
                        {
                            // We found a periodical on top level
                            // so we skip to the first child, else apply all as top level
                            currentEntry = tableOfContents.getFirstChild(currentEntry);
                        }
                    }
                    if(currentEntry != null)
                    {
                        // Take this node's row before recursing so that every descendant gets a
                        // higher row. endIndex is read only after the children return, so
                        // [startIndex, endIndex) covers the node and its whole subtree.
                        int startIdx = maxRowsRef[0]++;
                        TocNode[] newChildren = buildNodes(tableOfContents, currentEntry, maxRowsRef);
                        TocNode tableNode = new TocNode(currentEntry, newChildren, startIdx, maxRowsRef[0]);
                        buildNodes.addLast(tableNode);
                    }
                } while(currentEntry != null);

            }
            catch(TOCException tocex)
            {
                LOG.error("TOCException", tocex);
                // On a failed read, partial results are dropped and the model becomes an empty
                // array, not null. Since the result is non-null, later calls do not try to rebuild
                // it.
                buildNodes.clear();
            }
            // Read from list into actual array
            nodes = new TocNode[buildNodes.size()];
            buildNodes.toArray(nodes);
            // Capture the max rows
            maxRows = maxRowsRef[0];
            logTree();
        }

        // nodes is always assigned above, so this is false only when the table of contents could
        // not be opened.
        return nodes != null;
    }

    private static class PositionComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            TocNode t1 = (TocNode)o1;
            TocNode t2 = (TocNode)o2;
            return t1.entry.rX().compareTo(t2.entry.rX());
        }
        
    }

    /**
     * A placeholder entry that carries only a position. It serves as the probe key for the binary
     * search in findPath.
     */
    private static class PositionOnlyEntry implements TableOfContentsEntry {
        
        public PositionOnlyEntry(Position position) {
            this.position = position;
        }
        
        private Position position;

        public String[] getAuthors() {
            return null;
        }

        public String getDescription() {
            return null;
        }

        public Image[] rV() {
            return null;
        }

        public Image[] c(Dimension size) {
            return null;
        }

        public String getLabel() {
            return null;
        }

        public int getLength() {
            return 0;
        }

        public int getLevel() {
            return 0;
        }

        public String rW() {
            return null;
        }

        public Position rX() {
            return position;
        }

        public Position getPosition() {
            return position;
        }

        public Image[] getImages() {
            return rV();
        }

        public String[] eb(String placement) {
            return null;
        }

        public Dimension a(int imageIndex, Dimension availableSpace) {
            return null;
        }

        public int sc() {
            return -1;
        }

        public String sd() {
            return "";
        }

        public IPosition se() {
            return rX();
        }
    }
    
    public TableOfContentsEntry[] getTocPath(Position entryPos) {
        ensureModel();
        if ((nodes == null) || (nodes.length == 0)) {
            return null;
        }

        // The probe node carries only a position. The comparator reads nothing else from the
        // probe.
        return findPath(
                new TocNode(new PositionOnlyEntry(entryPos), null, 0, 0),
                nodes, 0);
    }

    public TableOfContentsEntry[] findPath(TocNode positionOnly,
            TocNode[] nodes, int depth) {
        // Sorting is by entry position, so nodes at each level must be in ascending position order
        // for the binary search to hold.
        int i = Arrays.binarySearch(nodes, positionOnly, new PositionComparator());
        if (i < 0) {
            // not found: take the node before the insertion point
            i = (i * -1) -2;
            if ((i < 0) || (i >= nodes.length)) {
                return null;
            }
        }
        TocNode entryNode = nodes[i];
        TableOfContentsEntry[] entryPath;
        if ((entryNode.children == null) || (entryNode.children.length == 0))
        {
            // The array is sized by the depth of the deepest match. Each level up the recursion
            // fills its own slot on the way back.
            entryPath = new TableOfContentsEntry[depth + 1];
            entryPath[depth] = entryNode.entry;
        }
        else
        {
            // Search one level deeper. If no child starts at or before the position, the path
            // stops at this node. The deeper levels of the array are then left null.
            entryPath = findPath(positionOnly, entryNode.children, depth + 1);
            if (entryPath == null) {
                entryPath = new TableOfContentsEntry[depth + 1];
            }
            entryPath[depth] = entryNode.entry;
        }
        return entryPath;
    }

    private TocNode[] buildNodes(TableOfContents toc, TableOfContentsEntry rootEntry, int[] maxRowsRef) throws TOCException
    {
        // A null result marks a leaf. TocNode then gives it a one-row span.
        TableOfContentsEntry[] childEntries = toc.getChildren(rootEntry);
        TocNode[] result = null;
        if(childEntries != null)
        {
            int len = childEntries.length;
            result = new TocNode[len];
            for(int lup = 0; lup < len; lup++)
            {
                int startIdx = maxRowsRef[0]++;
                TocNode[] newChildren = buildNodes(toc, childEntries[lup], maxRowsRef);
                TocNode tableNode = new TocNode(childEntries[lup], newChildren, startIdx, maxRowsRef[0]);
                result[lup] = tableNode;
            }
        }
        return result;
    }

    private int indexOfEntry(TocNode[] searchNodes, TableOfContentsEntry entry)
    {
        int len = searchNodes.length;
        for(int lup = 0; lup < len; lup++)
        {
            if(searchNodes[lup].entry.equals(entry))
                return searchNodes[lup].startIndex;
            else
            {
                if(searchNodes[lup].children != null)
                {
                    int result = indexOfEntry(searchNodes[lup].children, entry);
                    if(result != -1)
                        return result;
                }
            }
        }
        return -1;
    }

    /**
     * Count of nodes with the specified type.
     * 
     * @param searchNodes
     * @param aType
     * @return the number of entries of the specified type
     * 
     */
    private int countOfType(TocNode[] searchNodes, String aType)
    {
        int count = 0;
        // Counts only the given array's own entries, not their descendants.
        for(TocNode entry: searchNodes)
        {
            if(aType.equals(entry.entry.rW()))
                count++;
        }
        return count;
    }

    /**
     * Recursive tree object from the TOC hierarchy
     */
    private static class TocNode
    {

        final TableOfContentsEntry entry;
        final TocNode[] children;
        final int startIndex;
        /**
         * Not final, because the constructor may widen it for a leaf.
         */
        int endIndex;

        TocNode(TableOfContentsEntry aEntry, TocNode[] someChildren, int aStartIdx, int aEndIdx)
        {
            entry = aEntry;
            children = someChildren;
            startIndex = aStartIdx;
            endIndex = aEndIdx;
            // a node without children spans one row
            if((endIndex <= startIndex) && (children == null))
                endIndex = startIndex + 1;
        }
    }

    public void logTree()
    {
        // Logging builds the model itself, so it is skipped entirely unless debug output is
        // enabled.
        if(!Log.beF())
            return;
        ensureModel();
        if(nodes != null)
        {
            LOG.debug("TOC for current book");
            logNodes(nodes, 0);
        }
        else
            LOG.debug("NULL Model, no TOC");
    }

    private void logNode(TocNode aNode, int level)
    {
        if(Log.beF())
        {    
            String ON = "                                        ";
            // The padding is 40 spaces, so nesting deeper than 20 levels would throw here.
            String offset = ON.substring(0, 2 * level);
            TableOfContentsEntry entry = aNode.entry;
            int len = 0;
            if(aNode.children != null)
                len = aNode.children.length;
            LOG.debug(offset + "Node #" + aNode.startIndex + " with " + len + " children.");
            LOG.debug(offset + "Position: " + entry.rX() + "     Length: " + entry.getLength() + "     Level: " + entry.getLevel() + "\n");
        }
    }

    private void logNodes(TocNode[] someNodes, int level)
    {
        for(int lup = 0; lup < someNodes.length; lup++)
        {
            logNode(someNodes[lup], level);
            if(someNodes[lup].children != null)
                logNodes(someNodes[lup].children, level + 1);
        }
    }

    public ArrayList getArticleEntries()
    {
        ensureModel();
        if(nodes == null)
            return null;
        ArrayList articleVector = new ArrayList();
        for(int lup = 0; lup < nodes.length; lup++)
            collectArticles(nodes[lup], articleVector);
        return articleVector;
    }

    private void collectArticles(TocNode aNode, ArrayList theArticleVector)
    {
        TableOfContentsEntry entry = aNode.entry;
        // Articles are collected in tree order. The search does not go below an article, so
        // articles nested inside an article are not listed.
        if((entry != null) && "article".equals(entry.rW()))
            theArticleVector.add(entry);
        else
        {
            TocNode[] children = aNode.children;
            if((children == null) || (children.length == 0))
                return;
            int len = children.length;
            for(int lup = 0; lup < len; lup++)
                collectArticles(children[lup], theArticleVector);
        }
    }
}
