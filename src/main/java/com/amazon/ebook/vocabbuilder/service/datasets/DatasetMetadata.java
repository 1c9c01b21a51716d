package com.amazon.ebook.vocabbuilder.service.datasets;

import com.amazon.ebook.util.text.StringUtil;

/**
 * An abstract class that represents a dataset's metadata.
 * @see Record
 *
 */
public abstract class DatasetMetadata implements Record {

    /**
     * The type name of metadata records.
     */
    public static final String METADATA_TYPE = "METADATA";

   /**
    * The name of the dataset.
    */
   private String mName;

   /**
    * The timestamp.
    */
   private long timestamp;

   /**
    * A qualifier added to the key of this record.
    */
   private String qualifier;

   /**
    * The dataset's server sync count (the sscnt column): sync resumes after it.
    */
   private long counter;

   public long getCounter() {
       return counter;
   }

   public void setCounter(long counter) {
       this.counter = counter;
   }

   public long getCount() { return getCounter(); }

   public long getServerSyncCount() { return getCounter(); }

   public void setServerSyncCount(long count) { setCounter(count); }

   /** The last sync time: the database's sscnt column. */
   public long getLastSyncTime() { return getCounter(); }

   public void setLastSyncTime(long time) { setCounter(time); }

   /** Metadata is kept per profile: the profile id is the key qualifier ("WORDS:p1"). */
   public String getProfileId() { return getQualifier(); }

   public void setProfileId(String profileId) { setQualifier(profileId); }

   /** A missing count reads as 0. */
   public void setCount(Long count) { setCounter(count == null ? 0 : count.longValue()); }

   /**
    * Gets the name of the dataset.
    */
   public String getName() {
      return mName;
   }

   /**
    * @param name The name of the dataset. It must match the name of the
    * dataset given to
    * {@link Dataset#setMetadata(DatasetMetadata)}.
    */
   public void setName(String name) {
      mName = name;
   }

   /**
    * Gets the timestamp.
    * @return The timestamp.
    */
   public long getTimestamp() {
      return timestamp;
   }

   /**
    * Sets the timestamp.
    * @param timestamp The timestamp to set.
    */
   public void setTimestamp(long timestamp) {
      this.timestamp = timestamp;
   }


   /**
    * Returns the dataset name, followed by the qualifier if one is set.
    * @return String key
   */
   public String getKey() {
      // The key is the dataset name, plus ":" and the qualifier when one is set. For example,
      // "WORDS" with qualifier "p1" gives "WORDS:p1", and with no qualifier just "WORDS".
      String key = mName;
      if (StringUtil.isNotEmpty(qualifier)) {
         key = key + Record.KEY_SEPARATOR + qualifier;
      }
      return key;
   }

   /**
    * By constraint, all metadata have the same type
    * @return String name
    */
   public String getTypeName() {
      // All metadata records share this type whatever dataset they describe; only the key carries
      // the dataset name.
      return METADATA_TYPE;
   }

   /**
    * Get the qualifier of this metadata record.
    * @return The qualifier of this metadata record.
    */
   public String getQualifier() {
      return qualifier;
   }

   /**
    * Set the qualifer of this metadata record.
    * @param qualifier The qualifier of this metadata
    * that will be added to the key.
    */
   public void setQualifier(String qualifier) {
      this.qualifier = qualifier;
   }

}
