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
    /** Name of the device that read the target location; null for this device. */
    public String getDeviceName();
    /**
     * Signed int-position distance from where the current state started. The implementation
     * returns null before initialization.
     */
    public Integer getOffset();
    public MrprSheetModelState getState();

    default MrprSheetModelState getModelState() { return getState(); }
    /** Why the sheet was closed, for the dismiss metric; the model keeps no reason. */
    default Object getCloseReason() { return null; }

    default MrprSheetModelState getCurrentState() { return getState(); }

    /** The position the sheet's go-to leads to (the marker on its progress bar). */
    default Position getLastPosition() { return getTargetPosition(); }

    /** The most recent page read on another device, or null when not known. */
    default Position getMrprPosition() {
        MRPRSheetStateInfo info = getStateInfos().get(MrprSheetModelState.AT_MRPR);
        return info == null ? null : info.getPosition();
    }

    public void addListener(MrprSheetModelListener listener);
    public void removeListener(MrprSheetModelListener listener);
    public Map<MrprSheetModelState, MRPRSheetStateInfo> getStateInfos();
}
