/*
 * Handler for the NOT_INITIALIZED state. Its activate loads the data: it reads the updated LPR
 * through the book's sidecar adapter, checks it against the current page and the local LPR, and
 * fills the model's position, date, title and device fields when the remote location is worth
 * offering. The getters log an error and return null, reset does nothing, and getStateInfo returns
 * null, so getStateInfos leaves this state out.
 */
package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model;

import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.metrics.MrprMetricsIdentifiers;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.metrics.MrprSheetMetrics;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.LprSidecarAdapter;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.UpdatedLpr;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.util.log.Log;

import java.util.Date;

/**
 * State handler used when the sheet state is uninitialized and LPR/MRPR have not yet
 * been fetched.
 */
class NotInitializedStateHandler implements MrprSheetModelStateHandler {
    private static final Log LOG = Log.getLogger(NotInitializedStateHandler.class.getSimpleName());
    private final MrprSheetModelImpl model;

    NotInitializedStateHandler(MrprSheetModelImpl model) {
        this.model = model;
    }

    @Override
    public Position getTargetPosition() {
        LOG.error("operation invalid in this state");
        return null;
    }

    @Override
    public Date getDate() {
        LOG.error("operation invalid in this state");
        return null;
    }

    @Override
    public String getBookTitle() {
        LOG.error("operation invalid in this state");
        return null;
    }

    @Override
    public Integer getOffset() {
        LOG.error("operation invalid in this state");
        return null;
    }

    @Override
    public boolean activate() {
        // With no updated LPR there is nothing to offer, so the model stays uninitialized.
        final UpdatedLpr lpr = new LprSidecarAdapter(this.model.book).getUpdatedLpr(true);
         if(lpr == null){
            LOG.error("Couldn't initialize as lpr is null");
            return false;
        }

        // Stored before the checks, so currentPosition is set even when activate returns false.
        this.model.currentPosition = this.model.readerSdk.getNavigator().getCurrentPosition();
        // Already near the remote position, so the sheet would have nowhere to take the user.
        if (this.model.currentPosition.isNear(lpr.getPosition())) {
            MrprSheetMetrics.publishActionPerformed(MrprMetricsIdentifiers.ALREADY_AT_MRPR, MrprSheetModelState.NOT_INITIALIZED);
                LOG.warning("Not initializing, as current page is already near MRPR");
            return false;
        }

        LastPageRead lprFromSidecar = null;
        // A broken sidecar only logs. lprFromSidecar stays null, both checks below are skipped,
        // and localLprPosition and localLprDate are left unset.
        try {
            lprFromSidecar = this.model.book.getLPR();
        } catch (InvalidSideCarFileException invalidSideCarFileException) {
            LOG.error("Exception while fetching book state " + invalidSideCarFileException);
        }

        if (lprFromSidecar != null) {
            // The remote time goes through Date(long), so it is read as milliseconds. The remote
            // LPR is stale only if the local date is strictly later; equal times pass.
            if (lprFromSidecar.getDate().compareTo(new Date(lpr.getTime())) > 0) {
                MrprSheetMetrics.publishActionPerformed(MrprMetricsIdentifiers.REMOTE_LPR_EXPIRED, MrprSheetModelState.NOT_INITIALIZED);
                LOG.warning("Couldn't initialize as MRPR expired, local LPR is more recent");
                return false;
            }

            // A local LPR near the remote one makes the sheet pointless as well.
            if (lprFromSidecar.getPosition().isNear(lpr.getPosition())) {
                MrprSheetMetrics.publishActionPerformed(MrprMetricsIdentifiers.NEARER_LPRS_MOVED_AWAY, MrprSheetModelState.NOT_INITIALIZED);
                LOG.warning("Not initializing, as Local LPR Position is near to Remote LPR Position");
                return false;
            }

            this.model.localLprPosition = lprFromSidecar.getPosition();
            this.model.localLprDate = lprFromSidecar.getDate();
        }

        // The MRPR fields are written only after every check has passed, so a failed activate
        // leaves them as they were.
        this.model.mrprPosition = lpr.getPosition();
        // The remote position is in this same book, so the sheet shows this book's title.
        this.model.mrprBookTitle = this.model.book.getMetadata().getTitle();
        this.model.mrprDate = new Date(lpr.getTime());
        this.model.mrprDeviceName = lpr.getDeviceName();
        return true;
    }

    @Override
    public boolean reset() {
        // No action in uninitialized
        return false;
    }

    @Override
    public MRPRSheetStateInfo getStateInfo() {
        return null;
    }
}
