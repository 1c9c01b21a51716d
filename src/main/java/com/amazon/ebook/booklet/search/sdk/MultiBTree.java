/*
 * Presents several jdbm BTrees stored in a MasterIndexFile as a single map. The tree names and a
 * counter for each tree are persisted under the extra key "<name> Trees", and the constructor
 * reloads every tree listed there. addTree chooses a tree whose counter is below 8, or creates a
 * new one, and makes it current. put and findOne touch only the current tree, so addTree must run
 * before them. findAll, remove, size and browse span every tree and concatenate the byte-array
 * values found for the same key.
 */
package com.amazon.ebook.booklet.search.sdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jdbm.btree.BTree;
import jdbm.helper.StringComparator;
import jdbm.helper.Tuple;
import jdbm.helper.TupleBrowser;

/**
 * Used to navigate multiple b-trees as one large tree.
 *
 */
class MultiBTree
{
    final static String revision =
        "$LastChangedRevision: 20144 $";

    MasterIndexFile store;

    String name;
    String treesKey;
    /**
     * Maps each tree name to its Integer counter, which addTree raises by one each time it picks
     * that tree.
     */
    Map treeCounts;
    Map trees = new HashMap();
    BTree currentTree;

    MultiBTree(MasterIndexFile store, String name)
        throws
        IOException
    {
        this.store = store;
        this.name = name;

        treesKey = name + " Trees";
        // There is no stored map on first use, so the tree set starts empty.
        this.treeCounts = (Map)store.getExtra(treesKey);
        if (this.treeCounts == null)
        {
            this.treeCounts = new HashMap();
        }

        for(Iterator t = this.treeCounts.keySet().iterator(); t.hasNext(); )
        {
            String key = (String)t.next();
            trees.put(key, store.loadTree(key));
        }
    }

    /**
     * Picks a tree in HashMap order, so any tree below the limit may become current, then persists
     * the raised counter. Example: with totalTrees 3, a newly created tree starts at counter 3 and
     * is picked again until its counter reaches 8.
     */
    void addTree(int totalTrees)
        throws
        IOException
    {
        String activeTree = null;

        int treeCount = -1;
        for(
            Iterator t = treeCounts.entrySet().iterator();
            (activeTree == null) && t.hasNext(); )
        {
            Map.Entry n = (Map.Entry)t.next();
            treeCount = ((Integer)n.getValue()).intValue();

            // A tree with a count below 8 becomes the active one.
            if (treeCount < 8)
            {
                activeTree = (String)n.getKey();
            }
        }

        // If we didn't find an active tree name, it's because we didn't
        // find one that wasn't full. So we'll create a new one.
        if (activeTree == null)
        {
            treeCount = totalTrees - 1;

            int tree = 0;
            // Tries "<name> 0", "<name> 1" and so on until it finds an unused name.
            do
            {
                activeTree = name + " " + String.valueOf(tree++);
            } while(trees.containsKey(activeTree));

            trees.put(
                activeTree,
                this.store.createTree(
                    activeTree, new StringComparator(),
                    DeflatingByteArraySerializer.INSTANCE));
        }

        currentTree = (BTree)trees.get(activeTree);

        // The counter map is stored and committed on every call.
        treeCounts.put(activeTree, new Integer(treeCount + 1));
        this.store.putExtra(treesKey, treeCounts);
        this.store.commit();
    }

    byte[] findAll(Object key)
        throws
        IOException
    {
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        // Values are concatenated in HashMap iteration order. The result is null when no tree
        // holds data for the key, or when every value found is empty.
        for(Iterator t = trees.values().iterator(); t.hasNext(); )
        {
            byte[] data = (byte[])((BTree)t.next()).find(key);

            if (data != null)
            {
                output.write(data);
            }
        }

        if (output.size() > 0)
        {
            return output.toByteArray();
        }
        else
        {
            return null;
        }
    }

    byte[] findOne(Object key)
        throws
        IOException
    {
        // Looks only in the current tree; values in the other trees are not seen.
        return (byte[])currentTree.find(key);
    }

    byte[] put(Object key, Object value, boolean append)
        throws
        IOException
    {
        // Writes go to the current tree only.
        return (byte[])currentTree.insert(key, value, append);
    }

    byte[] remove(Object key)
        throws
        IOException
    {
        // Removes the key from every tree and returns all removed values, concatenated.
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        for(Iterator t = trees.values().iterator(); t.hasNext(); )
        {
            byte[] data = (byte[])((BTree)t.next()).remove(key);

            if (data != null)
            {
                output.write(data);
            }
        }

        if (output.size() > 0)
        {
            return output.toByteArray();
        }
        else
        {
            return null;
        }
    }

    int size()
    {
        int size = 0;
        // Sums the entries of each tree, so a key stored in several trees is counted once per
        // tree.
        for(Iterator t = trees.values().iterator(); t.hasNext(); )
        {
            BTree next = (BTree)t.next();
            size += next.size();
        }

        return size;
    }

    TupleBrowser browse()
        throws
        IOException
    {
        // Trees that are empty get no feeder.
        final List browsers = new ArrayList();
        for(Iterator t = trees.values().iterator(); t.hasNext(); )
        {
            BTree next = (BTree)t.next();
            TupleBrowserFeeder feeder = new TupleBrowserFeeder(next);

            // We only retain the browser if there is data in it.
            if (!feeder.done)
            {
                browsers.add(feeder);
            }
        }

        // One buffer is shared by all getNext calls and reset after each call.
        final ByteArrayOutputStream output = new ByteArrayOutputStream();

        return(
            new TupleBrowser()
        {
            // Sorts the feeders by current key, then merges every feeder that holds the smallest
            // key, concatenating their values and advancing each one. Example: tree A holds
            // (k1,x),(k3,y) and tree B holds (k1,z); the first call yields k1 with x followed by
            // z.
            public boolean getNext(Tuple ioTuple)
                throws
                IOException
            {
                Collections.sort(browsers, MultiBTree.browserOrder);

                String currentKey = null;

                for (Iterator b = browsers.iterator(); b.hasNext(); )
                {
                    TupleBrowserFeeder feeder = (TupleBrowserFeeder)b.next();
                    if (currentKey == null)
                    {
                        currentKey = (String)feeder.tuple.getKey();
                    }

                    if (!currentKey.equals(feeder.tuple.getKey()))
                    {
                        // The list is sorted, so the first differing key ends the group for the
                        // smallest key.
                        break;
                    }

                    output.write((byte[])feeder.tuple.getValue());
                    feeder.advance();
                    if (feeder.done)
                    {
                        // Drop browsers that have no more data.
                        b.remove();
                    }
                }

                ioTuple.setKey(currentKey);
                ioTuple.setValue(output.toByteArray());
                output.reset();

                return browsers.size() > 0;
            }

            public boolean getPrevious(Tuple ioTuple)
                throws
                IOException
            {
                throw new
                    UnsupportedOperationException();
            }
        });
    }

    /**
     * Wraps the TupleBrowser of one tree and holds its current tuple.
     */
    static class TupleBrowserFeeder
    {
        /**
         * Loads the first tuple at once, so done is already true for an empty tree.
         */
        TupleBrowserFeeder(BTree tree)
            throws
            IOException
        {
            this.browser = tree.browse();
            advance();
        }

        void advance()
            throws
            IOException
        {
            this.done = !this.browser.getNext(this.tuple);

            if (!this.done)
            {
                MasterIndexFile.checkSortedOrder(
                    this.lastKey, this.tuple.getKey());
                // lastKey starts as null, so the first tuple is checked against null.
                this.lastKey = (Comparable)this.tuple.getKey();
            }
        }

        Tuple tuple = new Tuple();
        boolean done;

        TupleBrowser browser;

        private Comparable lastKey = null;
    }

    /**
     * Compares the current keys as Strings, matching the StringComparator the trees are created
     * with.
     */
    static Comparator browserOrder =
        new Comparator()
    {
        public int compare(Object a, Object b)
        {
            MultiBTree.TupleBrowserFeeder aa = (TupleBrowserFeeder)a;
            MultiBTree.TupleBrowserFeeder bb = (TupleBrowserFeeder)b;

            return
                ((String)aa.tuple.getKey()).compareTo(
                (String)bb.tuple.getKey());
        }
    };
}
