/*
 * Reads and writes reading-position records through the base adapter's keyed get and save. Last
 * page read, updated LPR and furthest page read are kept under StateType.FREQ, and the sync flag
 * under StateType.RARE. Several alias methods forward to saveUpdatedLpr and getUpdatedLpr. Unless
 * forced, saving the furthest page read first loads the stored record and skips the write when it
 * is already at or past the new position.
 */
package com.amazon.ebook.booklet.reader.sdk.content;

public class LprSidecarAdapter extends AbstractSidecarAdapter
{

    public LprSidecarAdapter(Book document)
    {
        super(document);
    }
    public boolean saveUpdatedLpr(UpdatedLpr lpr) {
        return save(StateType.FREQ, lpr, true);
    }
    public boolean save(UpdatedLpr lpr) { return saveUpdatedLpr(lpr); }
    public UpdatedLpr getUpdatedLpr(boolean canReturnNull) {
        return (UpdatedLpr)get(StateType.FREQ, UpdatedLpr.UPDATED_LPR_KEY, canReturnNull);
    }
    
    public boolean saveSyncLpr(boolean toSave) {
        return save(StateType.RARE,new SyncLpr(toSave),true);
    }
    public SyncLpr getSyncLpr()
    {
        return (SyncLpr) get(StateType.RARE, SyncLpr.SYNC_LPR_KEY,false);
    }
    public boolean saveLastPageRead(LastPageRead toSave)
    {
        return save(StateType.FREQ, toSave, true);
    }

    public LastPageRead getLastPageRead(boolean canReturnNull)
    {
        return (LastPageRead) get(StateType.FREQ, LastPageRead.LPR_KEY,canReturnNull);
    }
    public boolean saveFurthestPageRead(FurthestPageRead toSave,boolean force) {
        if(force) {
            return save(StateType.FREQ, toSave, true);
        }
        
        // If there is no stored record, or it has no position, the new value is saved as is.
        FurthestPageRead internalFpr = getFurthestPageRead(false);
        if(internalFpr!=null&&internalFpr.getPosition()!=null) {
            // Returns true without writing when the stored position compares equal or later, or
            // overlaps the new one. For example, a stored position ahead of the new one keeps the
            // old record, so the furthest point never moves backward here.
            if(internalFpr.getPosition().compareTo(toSave.getPosition())>=0||internalFpr.getPosition().overlaps(toSave.getPosition())) {
                return true;
            }
            else {
                return save(StateType.FREQ, toSave, true);
            }
        }
        else {
            return save(StateType.FREQ, toSave, true);
        }
    }
    public FurthestPageRead getFurthestPageRead(boolean canReturnNull) {
        // Looked up by the literal key "fpr" rather than a named constant.
        return (FurthestPageRead) get(StateType.FREQ, "fpr",canReturnNull);
    }

    public UpdatedLpr getLpr(boolean canReturnNull) { return getUpdatedLpr(canReturnNull); }
    public boolean setLpr(UpdatedLpr lpr) { return saveUpdatedLpr(lpr); }
    public boolean setUpdatedLpr(UpdatedLpr lpr) { return saveUpdatedLpr(lpr); }
    public boolean setFurthestPageRead(FurthestPageRead fpr, boolean force) { return saveFurthestPageRead(fpr, force); }
}
