/*
 * Root object of an opened book, as returned by IBookFactory.getBook: it hands out content,
 * navigation, position, metadata and lookup tables and answers which asset IDs belong to entities,
 * resources and paths. getSymbolTable, getStringTable and isAssetAttached declare no checked
 * exception.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.EntityDependencyType;
import com.amazon.yjreadersdk.YJReaderSDKException;

public interface IDigitalBook extends Disposable {
    public IBookContent getContent() throws YJReaderSDKException;
    public ISymbolTable getSymbolTable();
    public IPropertyListTable getPropertyListTable() throws YJReaderSDKException;
    public IBookNavigationInfo getBookNavigationInfo() throws YJReaderSDKException;
    /**
     * Adds a container by location string; whether a given asset is present is then checked with
     * isAssetAttached.
     */
    public void attachContainer(String containerLocation) throws YJReaderSDKException;
    public IMetadata getMetadata() throws YJReaderSDKException;
    public IBookPositionInfo getBookPositionInfo() throws YJReaderSDKException;
    public IStringTable getStringTable();
    public boolean isAssetAttached(String assetId);
    public String[] getAssetIDsForEntity(int eid, EntityDependencyType entityDependencyType) throws YJReaderSDKException;
    public String getAssetIDForResourceContent(int resourceId) throws YJReaderSDKException;
    public String[] getAssetIdsForResourceByPath(String subPath) throws YJReaderSDKException;
    public IObjectFactory getObjectFactory() throws YJReaderSDKException;
    public ICategorisedMetadata getCategorizedMetadata(String category) throws YJReaderSDKException;
}
