/*
 * Per-state behaviour of the sheet model: MrprSheetModelImpl keeps one handler per state and
 * forwards to the current state's handler.
 */
package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model;

import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.util.Date;

public interface MrprSheetModelStateHandler {
    public Position getTargetPosition();
    public Date getDate();
    public String getBookTitle();
    public Integer getOffset();
    public boolean activate();
    public boolean reset();
    public MRPRSheetStateInfo getStateInfo();
}
