/*
 * Handler for the AT_LOCAL state. The user is at the local position and the sheet offers the MRPR,
 * so the target getters read the model's MRPR fields, while the offset and state info are measured
 * from the local LPR. It reads and writes the package-private fields of the MrprSheetModelImpl
 * that created it.
 */
package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model;

import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.util.MrprSheetModelUtils;
import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.util.Date;

class AtLocalStateHandler implements MrprSheetModelStateHandler {

    private final MrprSheetModelImpl model;

    AtLocalStateHandler(MrprSheetModelImpl model) {
        this.model = model;
    }

    @Override
    public Position getTargetPosition() {
        return this.model.mrprPosition;
    }

    @Override
    public Date getDate() {
        return this.model.mrprDate;
    }

    @Override
    public String getBookTitle() {
        return this.model.mrprBookTitle;
    }

    @Override
    public Integer getOffset() {
        // Pages moved since the local LPR, current minus local: at 120 with the local LPR at 100
        // this gives 20. It goes negative after moving backwards and needs localLprPosition to be
        // set.
        return this.model.currentPosition.getIntPosition() - model.localLprPosition.getIntPosition();
    }
    
    @Override
    public boolean activate() {
        // Runs from toggleLocation while still AT_LOCAL, and the model then flips to AT_MRPR.
        // Setting initializedAtLocal tells deinitialize to clear the MRPR fields.
        MrprSheetModelUtils.goToPosition(model.mrprPosition, model.readerSdk);
        // Set the navigation position as the current position
        this.model.currentPosition = this.model.mrprPosition;
        model.initializedAtLocal = true;
        return true;
    }

    @Override
    public boolean reset() {
        // Returns false without moving when the local LPR is already on screen.
        if (MrprSheetModelUtils.isPositionInViewport(this.model.localLprPosition, model.readerSdk)) {
            return false;
        }

        MrprSheetModelUtils.goToPosition(model.localLprPosition, model.readerSdk);
        // Set the navigation position as the current position
        this.model.currentPosition = this.model.localLprPosition;
        return true;
    }

    @Override
    public MRPRSheetStateInfo getStateInfo() {
        return new MRPRSheetStateInfo(model.localBookTitle, model.localLprDate, this.model.localLprPosition, MrprSheetModelState.AT_LOCAL);
    }
}
