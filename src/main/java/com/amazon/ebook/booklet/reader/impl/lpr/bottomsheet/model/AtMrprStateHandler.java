/*
 * Handler for the AT_MRPR state, the mirror of AtLocalStateHandler. The user is at the MRPR and
 * the sheet offers the way back, so the target getters read the model's local LPR fields, while
 * the offset and state info are measured from the MRPR.
 */
package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model;

import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.util.MrprSheetModelUtils;
import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.util.Date;

class AtMrprStateHandler implements MrprSheetModelStateHandler {

    private final MrprSheetModelImpl model;

    AtMrprStateHandler(MrprSheetModelImpl model) {
        this.model = model;
    }

    @Override
    public Position getTargetPosition() {
        return this.model.localLprPosition;
    }

    @Override
    public Date getDate() {
        return this.model.localLprDate;
    }

    @Override
    public String getBookTitle() {
        return this.model.localBookTitle;
    }

    @Override
    public Integer getOffset() {
        // Pages moved since the MRPR: at 95 with the MRPR at 100 this gives -5.
        return this.model.currentPosition.getIntPosition() - model.mrprPosition.getIntPosition();
    }

    @Override
    public boolean activate() {
        // Runs from toggleLocation while still AT_MRPR, and the model then flips to AT_LOCAL.
        // Clearing initializedAtLocal makes deinitialize keep the MRPR fields.
        MrprSheetModelUtils.goToPosition(model.localLprPosition, model.readerSdk);
        // Set the navigation position as the current position
        this.model.currentPosition = this.model.localLprPosition;
        this.model.initializedAtLocal = false;
        return true;
    }

    @Override
    public boolean reset() {
        // Returns false without moving when the MRPR is already on screen.
        if (MrprSheetModelUtils.isPositionInViewport(this.model.mrprPosition, this.model.readerSdk)) {
            return false;
        }

        MrprSheetModelUtils.goToPosition(this.model.mrprPosition, this.model.readerSdk);
        // Set the navigation position as the current position
        this.model.currentPosition = this.model.mrprPosition;
        return true;
    }

    @Override
    public MRPRSheetStateInfo getStateInfo() {
        // Unlike the local info, this one carries the MRPR's device name.
        return new MRPRSheetStateInfo(model.mrprBookTitle, model.mrprDate, this.model.mrprPosition, MrprSheetModelState.AT_MRPR, model.mrprDeviceName);
    }
}
