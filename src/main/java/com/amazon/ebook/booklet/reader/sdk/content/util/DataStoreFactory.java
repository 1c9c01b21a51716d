/*
 * Declares the factory side of a sidecar store as three default-method chains: building an object
 * from a key, reading the attribute map, and writing it. Each chained name only forwards to the
 * next. The last link returns null or does nothing. A factory that overrides any one link
 * therefore answers every name above it in the same chain, whichever name the caller uses.
 */
package com.amazon.ebook.booklet.reader.sdk.content.util;

import java.util.HashMap;

/**
 * Builds one store object type for a key and carries the attributes passed to its readFrom.
 */
public abstract interface DataStoreFactory
{
  /** Factories override createObject or one of the forms below, each falling through to the next. */
  public default DataStoreObject createObject(Object paramObject) { return createDataStoreObject(paramObject); }

  public default DataStoreObject createDataStoreObject(Object paramObject) { return createDataStore(paramObject); }

  public default DataStoreObject createDataStore(Object paramObject) { return getEmptyObject(paramObject); }

  public default DataStoreObject getEmptyObject(Object paramObject) { return create(paramObject); }

  public default DataStoreObject create(Object paramObject) { return createInstance(paramObject); }

  public default DataStoreObject createInstance(Object paramObject) { return createStateSaver(paramObject); }
  public default DataStoreObject createStateSaver(Object paramObject) { return newDataStoreObject(paramObject); }
  /**
   * Forwards straight to createStoreObject. Overriding d takes over every creation name from
   * createObject down to here.
   */
  public default DataStoreObject newDataStoreObject(Object paramObject) { return d(paramObject); }
  public default DataStoreObject d(Object paramObject) { return createStoreObject(paramObject); }
  /**
   * End of the creation chain: with no link overridden, createObject and each name that leads here
   * return null, so a caller gets no object.
   */
  public default DataStoreObject createStoreObject(Object paramObject) { return null; }

  public default String getKey() { return getStoreName(); }

  /**
   * With no store name overridden, getKey also returns null.
   */
  public default String getStoreName() { return null; }

  /** The factory's attribute map (its sub-factories or default values); same fall-through. */
  public default HashMap getAttributes() { return createSubFactories(); }

  /**
   * The read and write chains are separate even where their names pair up. Overriding
   * getSubFactories, for example, does not make setSubFactories keep the map.
   */
  public default HashMap createSubFactories() { return getStateMap(); }

  public default HashMap getStateMap() { return createEmptyState(); }

  public default HashMap createEmptyState() { return getDefaultValues(); }

  public default HashMap getDefaultValues() { return getSupportedDataStoreFactories(); }

  public default HashMap getSupportedDataStoreFactories() { return getMigrateMap(); }
  public default HashMap getMigrateMap() { return getSubFactories(); }
  public default HashMap getSubFactories() { return getConfig(); }
  public default HashMap getConfig() { return getDefaultProperties(); }
  public default HashMap getDefaultProperties() { return newStateMap(); }
  public default HashMap newStateMap() { return getOptions(); }
  public default HashMap getOptions() { return mO(); }
  public default HashMap mO() { return getChildFactories(); }
  /**
   * End of the read chain: unoverridden, getAttributes yields null rather than an empty map.
   */
  public default HashMap getChildFactories() { return null; }

  public default void setAttributes(HashMap paramHashMap) { setFactories(paramHashMap); }

  public default void setFactories(HashMap paramHashMap) { loadState(paramHashMap); }

  public default void loadState(HashMap paramHashMap) { setDefaultValues(paramHashMap); }

  public default void setDefaultValues(HashMap paramHashMap) { setSupportedDataStoreFactories(paramHashMap); }

  public default void setSupportedDataStoreFactories(HashMap paramHashMap) { applyMigrateMap(paramHashMap); }
  public default void applyMigrateMap(HashMap paramHashMap) { setSubFactories(paramHashMap); }
  public default void setSubFactories(HashMap paramHashMap) { setConfig(paramHashMap); }
  public default void setConfig(HashMap paramHashMap) { updateProperties(paramHashMap); }
  public default void updateProperties(HashMap paramHashMap) { initialize(paramHashMap); }
  public default void initialize(HashMap paramHashMap) { setOptions(paramHashMap); }
  public default void setOptions(HashMap paramHashMap) { setDataMap(paramHashMap); }
  public default void setDataMap(HashMap paramHashMap) { restore(paramHashMap); }
  /**
   * End of the write chain: unless a link from setAttributes down to here is overridden, the map
   * passed in is dropped and a later getAttributes still returns whatever the read chain gives.
   */
  public default void restore(HashMap paramHashMap) { }

  /** How many times the store may try to build this factory's object; one unless the factory says more. */
  public default int getMaxAttempts() { return 1; }
}
