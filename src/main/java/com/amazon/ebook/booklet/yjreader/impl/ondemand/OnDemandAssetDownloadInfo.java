package com.amazon.ebook.booklet.yjreader.impl.ondemand;

import com.amazon.ebook.booklet.yjreader.impl.YJPosition;

import java.util.ArrayList;

/**
 * This class to hold the information about document for which
 * download decision is pending. It is responsible for getting
 * and setting the information like CdeKey, cdeType, assetId,
 * position etc.
 * 
 */
public class OnDemandAssetDownloadInfo {
    private String cdeKey;
    private String cdeType;
    private String assetId;
    private ArrayList<YJPosition> positions;

    /**
     * The constructor of class.
     * 
     * @param cdeKey the cdeKey of asset.
     * @param cdeType the cdeType of asset.
     * @param assetId the assetId of asset.
     * @param position the position at which the saved asset is present.
     */
    public OnDemandAssetDownloadInfo(String cdeKey, String cdeType, String assetId, YJPosition position) {
        this.cdeKey = cdeKey;
        this.cdeType = cdeType;
        this.assetId = assetId;
        // The list always starts with the constructor's position, so it is never empty. Duplicates
        // are not filtered out.
        this.positions = new ArrayList<>();
        this.positions.add(position);
    }

    /**
     * Get the cdeKey of asset.
     * 
     * @return the cdeKey
     */
    public String getCdeKey() {
        return cdeKey;
    }

    /**
     * Get the cdeType of asset.
     * 
     * @return the cdeType
     */
    public String getCdeType() {
        return cdeType;
    }

    /**
     * Get the assetId of asset.
     * 
     * @return the assetId
     */
    public String getAssetId() {
        return assetId;
    }      
    
    /**
     * Get the list of position at which the saved asset is present.
     * 
     * @return the positions
     */
    public ArrayList<YJPosition> getPositions() {
        // This returns the live list, so changes made by the caller affect this object.
        return positions;
    }

    /**
     * Add the new position to an array.
     * 
     * @param position the position to add.
     */
    public void addPosition(YJPosition position) {
        // Positions are appended in call order with no duplicate check, and null is accepted.
        this.positions.add(position);
    }
}
