package com.amazon.ebook.vocabbuilder.service.datasets;

import com.amazon.ebook.vocabbuilder.service.utils.DataLoadedCallBack;
import com.amazon.kindle.profile.Profile;

/**
 * An interface for datasets objects.
 *
 */
public interface DatasetCollection {

    /**
     * Gets the {@link Dataset} in this collection specified by the name.
     * @param name The name of the {@link Dataset}
     * @return Dataset. <code>null</code> if not found.
     */
    public Dataset getDataset(String name);

   /**
    * Gets the all of the {@link Dataset}s in this collection.
    * @return returns an array of Dataset objects. May be empty.
    */
   public Dataset[] getDatasets();

   /**
    * Loads all of the {@link Dataset}s in this collection.
    * @param callback The data load callback.
    * @param profile The kindle profile.
    */
   public void load(DataLoadedCallBack callback, Profile profile);

    /**
     * Clears the local {@link Dataset}s of this collection, if they may be reset.
     * @param datasetResettable Whether the datasets may be reset.
     * @param profile The reading profile.
     */
    public void reset(boolean datasetResettable, Profile profile);

    /**
     * Initiates the sync process for all {@link Dataset}s within this collection.
     * @param isIncremental Whether it is an incremental sync or not (full sync).
     * @param profile The kindle profile.
     */
    public void syncAll(boolean isIncremental, Profile profile);

   /**
     * Clears all the {@link Dataset}s in this collection.
     */
    public void clear();

}
