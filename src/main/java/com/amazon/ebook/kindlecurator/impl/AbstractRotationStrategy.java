package com.amazon.ebook.kindlecurator.impl;

import com.amazon.ebook.kindlecuratorservice.interfaces.KindleCuratorItem;
import com.amazon.ebook.kindlecuratorservice.interfaces.KindleCuratorItemsList;
import com.amazon.ebook.kindlecuratorservice.interfaces.RotationStrategy;

public abstract class AbstractRotationStrategy implements RotationStrategy {

    protected final KindleCuratorItemsList itemsList;

    public AbstractRotationStrategy(KindleCuratorItemsList itemsList){
        this.itemsList = itemsList;
    }

    /**
     * Check if the item is valid for rotation
     * @param curatorItem the item to check, may be {@code null}
     * @return {@code true} if the item may be shown, {@code false} otherwise
     */
    protected abstract boolean isValidRotation(final KindleCuratorItem curatorItem);

    /**
     * Advances the list cursor up to bound times and returns the first item isValidRotation
     * accepts, or null once bound reaches 0. Recursion depth equals bound, and rejected items are
     * still passed over by the cursor.
     */
    protected KindleCuratorItem findValidItem(KindleCuratorItemsList kcItemsList, int bound){
        if (bound == 0){
            return null;
        }
        // get the next item for validation
        KindleCuratorItem kcItem = kcItemsList.getNextItem();

        if(isValidRotation(kcItem)){
            return kcItem;
        }
        // recursive call till the valid KindleCuratorItem found
        return findValidItem(kcItemsList, bound - 1 );
    }
    @Override
    public KindleCuratorItem getCurrentItem(){
        return itemsList.getCurrentItem();
    }

    @Override
    public KindleCuratorItem getNextItem() {
        // Allows one full pass over the list. An empty list, or one with no valid item, yields
        // null.
        return findValidItem(itemsList, itemsList.size());
    }

    /**
     * Return the item that directly precedes the current cursor position
     * Note : It will not check whether the item is ready to display
     */
    @Override
    public KindleCuratorItem getPreviousItem() {
        return itemsList.getPreviousItem();
    }
}
