package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model;

import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.util.Date;
import java.util.Map;

/**
 * Model interface for MRPR Bottom Sheet
 */
public interface MrprSheetModel {
    public Position getCurrentPosition();
    public Position getTargetPosition();
    public Date getDate();
    public String getBookTitle();
    /**
     * Signed int-position distance from where the current state started. The implementation
     * returns null before initialization.
     */
    public Integer getOffset();
    public MrprSheetModelState getState();

    public void addListener(MrprSheetModelListener listener);
    public void removeListener(MrprSheetModelListener listener);
    public Map<MrprSheetModelState, MRPRSheetStateInfo> getStateInfos();
}
