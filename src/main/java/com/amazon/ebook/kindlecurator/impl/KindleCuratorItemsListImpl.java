/*
 * Keeps curator items grouped into buckets by campaign data type and hands them out one at a time:
 * a weighted selector picks a type, and that type's bucket cycles through its items round-robin.
 * Each bucket's share of the selector is its weight divided by the sum of all bucket weights,
 * recomputed whenever a bucket appears or disappears. Additions through addAll, removals and
 * clears write the flattened item list to a fixed file, which loadItems reads back through addAll.
 * peekNext fixes the type that the following next call will use, so the two agree.
 */
package com.amazon.ebook.kindlecurator.impl;

import com.amazon.ebook.kindlecurator.util.KindleCuratorUtils;
import com.amazon.ebook.kindlecuratorservice.interfaces.KindleCuratorItem;
import com.amazon.ebook.kindlecuratorservice.interfaces.KindleCuratorItemsList;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.FileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class KindleCuratorItemsListImpl implements KindleCuratorItemsList {

    private static final Log LOG = Log.getLogger( "KindleCuratorItemsListImpl" );
    private CampaignSelector<String> selector;
    /**
     * Keyed by campaign data type; remove drops a bucket as soon as its last item goes, so every
     * bucket in the map holds at least one item.
     */
    private Map<String, ContentTypeBucket> buckets;
    private List<ListChangingListener> listeners;
    /**
     * currentKey is the type of the last item returned by next; nextKey is set by peekNext and
     * consumed by the following next, so both see the same type.
     */
    private String currentKey, nextKey;

    private static class ContentTypeBucket {
        List<KindleCuratorItem> items;
        Integer weight;
        /**
         * Position of the current item; -1 means the bucket has not been rotated yet, so current
         * and peekNext return null.
         */
        Integer index;

        ContentTypeBucket() {
            items = new ArrayList<>();
            weight = 0;
            index = -1;
        }

        private int nextIndex() {
            // Wraps to the start: with 3 items, index 2 gives 0, and the initial -1 also gives 0.
            return ( index + 1 ) % items.size();
        }

        public void rotate() {
            if ( items.isEmpty() ){
                LOG.warning( "No items for given content type. Not rotating" );
                return;
            }

            index = nextIndex();
        }

        public KindleCuratorItem current() {
            if ( index == -1 )
                return null;
            return items.get( index );
        }

        public KindleCuratorItem peekNext() {
            if ( index == -1 )
                return null;
            // Reads the item one past current without moving index, which is the item the
            // following rotate and current will return.
            return items.get( nextIndex() );
        }
    }

    public KindleCuratorItemsListImpl( CampaignSelector<String> selector ) {
        this.selector = selector;
        this.buckets = new HashMap<>();
        this.listeners = new ArrayList<>();
    }

    @Override
    public Iterator<KindleCuratorItem> iterator() {
        // Iterates over a freshly collected list, so changes to the buckets after this call do not
        // show up in the iterator.
        return getAllItems().iterator();
    }

    private List<KindleCuratorItem> getAllItems() {
        // Order follows the HashMap's bucket order, which is unspecified, then insertion order
        // inside each bucket.
        return buckets.values().stream()
                .flatMap( contentTypeBucket -> contentTypeBucket.items.stream() )
                .collect( Collectors.toList() );
    }

    @Override
    public synchronized void addItem( KindleCuratorItem item, boolean serialize ) {
        if ( item == null ) {
            throw new IllegalArgumentException( "Invalid input item" );
        }

        // The first item of a new type sets the bucket's weight; weights on later items of that
        // type are ignored, and the selector is rebuilt so the new type can be picked.
        if ( this.buckets.get( item.getCampaignDataType() ) == null ) {
            this.buckets.put( item.getCampaignDataType(), new ContentTypeBucket() );
            this.buckets.get( item.getCampaignDataType() ).weight = item.getWeight();
            refreshWeights();
        }

        // Equal items are not deduplicated; adding the same item twice makes it appear twice in
        // the rotation.
        this.buckets.get( item.getCampaignDataType() ).items.add( item );
        if ( serialize )
            saveItems();
    }

    /**
     * Listeners hear ADDITION before any item is added, and the file is written once after all
     * items rather than once per item.
     */
    @Override
    public synchronized void addAll( List<KindleCuratorItem> kindleCuratorItems ) {
        // Rejecting empty input is why loadItems checks for an empty list before calling this.
        if ( kindleCuratorItems == null || kindleCuratorItems.isEmpty() ) {
            throw new IllegalArgumentException( "Invalid input items" );
        }

        // notify listener
        this.listeners.forEach( listener -> listener.onListChange( ListChangeEventType.ADDITION ) );
        // addALl
        kindleCuratorItems.forEach( kindleCuratorItem -> addItem( kindleCuratorItem, false ) );
        // serialize
        saveItems();
    }

    private void refreshWeights() {
        // Clearing first means removed types drop out and no type is entered twice.
        selector.clear();
        Integer totalWeight = buckets.values().stream()
                .map( bucket -> bucket.weight ).reduce( 0, Integer::sum );

        buckets.entrySet().forEach( bucketEntry -> {
            // Example: weights 2 and 6 give a total of 8, so the selector gets 0.25 for the first
            // type and 0.75 for the second.
            selector.addItem( ( ( double ) bucketEntry.getValue().weight / ( double ) totalWeight ),
                    bucketEntry.getKey() );
        } );
    }

    public synchronized void saveItems() {
        try {
            // Writes every item across all buckets; an I/O failure is only logged, so the
            // in-memory list and the file can then differ.
            KindleCuratorUtils.serialize( getAllItems(), "/var/local/kindlecurator/itemsList" );
        } catch ( IOException ex ) {
            LOG.error( "Exception occurred while serialization " + ex.getMessage() );
        }
    }

    @Override
    public synchronized void remove( final KindleCuratorItem kindleCuratorItem ) {
        ContentTypeBucket bucket = buckets.get( kindleCuratorItem.getCampaignDataType() );
        if ( bucket == null )
            return;

        List<KindleCuratorItem> items = bucket.items;
        if ( items != null ) {
            int position = items.indexOf( kindleCuratorItem );
            // Keeps the same item current: with [a, b, c] and index 1 on b, removing a moves b to
            // position 0 and index drops to 0; removing c while index is 2 leaves index past the
            // end of two items, so it drops to 1. Removing the current item elsewhere leaves index
            // on the item that followed it.
            if ( items.remove( kindleCuratorItem ) && ( position < bucket.index || bucket.index >= items.size() ) )
                bucket.index--;
        }
        // An emptied bucket is dropped and the selector rebuilt so its type is no longer picked.
        if ( items.isEmpty() ) {
            buckets.remove( kindleCuratorItem.getCampaignDataType() );
            refreshWeights();
        }
        // serialize
        saveItems();
    }

    @Override
    public synchronized void removeAll() {
        // notify listeners
        listeners.forEach( listener -> listener.onListChange( ListChangeEventType.REFRESH ) );
        // cleanup
        buckets.clear();
        // Cleared directly rather than through refreshWeights, since no buckets remain.
        selector.clear();
        saveItems();
    }

    @Override
    public int size() {
        return getAllItems().size();
    }

    @Override
    public boolean isEmpty() {
        return getAllItems().isEmpty();
    }

    @Override
    public KindleCuratorItem next() {
        KindleCuratorItem item = null;
        // Uses the type peekNext already chose, so next agrees with a non-null peek.
        if ( nextKey != null ) {
            currentKey = nextKey;
            nextKey = null;
        } else {
            currentKey = this.selector.getItem();
        }

        // get corresponding bucket
        ContentTypeBucket bucket = buckets.get( currentKey );
        // Null when no bucket exists for the chosen key.
        if ( bucket == null ) {
            return item;
        }

        // rotate before retrieving the item
        bucket.rotate();
        // get current(ie next!) item from bucket
        item = bucket.current();

        return item;
    }

    @Override
    public KindleCuratorItem current(){
        KindleCuratorItem item = null;
        // Reads without rotating, so repeated calls return the same item until next is called.
        ContentTypeBucket bucket = buckets.get( currentKey );
        if ( bucket == null ) {
            return item;
        }
        return bucket.current();
    }

    @Override
    public void loadItems() {
        if ( FileUtils.fileExists( "/var/local/kindlecurator/itemsList" ) ) {
            try {
                // A payload that is not an ArrayList, or any other failure while reading, is
                // caught and logged.
                List<KindleCuratorItem> items = ( ArrayList<KindleCuratorItem> ) KindleCuratorUtils.deserialize(
                        "/var/local/kindlecurator/itemsList" );
                // addAll saves again, so loading rewrites the file it just read.
                if ( !items.isEmpty() )
                    addAll( items );
            } catch ( final Exception e ) {
                LOG.error( "Deserialization failed while loading " + e.getMessage() );
            }
        }
    }

    @Override
    public KindleCuratorItem peekNext() {
        KindleCuratorItem item = null;
        // The type is chosen only once; repeated peeks reuse it until next consumes it.
        if ( nextKey == null )
            nextKey = this.selector.getItem();

        ContentTypeBucket bucket = buckets.get( nextKey );
        if ( bucket == null )
            return item;
        // Null while the bucket has never been rotated, even if it holds items.
        return bucket.peekNext();
    }

    @Override
    public KindleCuratorItem findByAdId( String adId ) {
        // Returns the first match in getAllItems order, so with duplicate ad ids the winner
        // depends on bucket order.
        Optional<KindleCuratorItem> item = getAllItems().stream()
                .filter( kindleCuratorItem -> StringUtil.areEqual( adId, kindleCuratorItem.getAdId() ) )
                .findFirst();
        if ( item.isPresent() )
            return item.get();
        return null;
    }

    @Override
    public void addListener( ListChangingListener listChangingListener ) {
        listeners.add( listChangingListener );
    }

    @Override
    public void removeListener( ListChangingListener listChangingListener ) {
        listeners.remove( listChangingListener );
    }
}
