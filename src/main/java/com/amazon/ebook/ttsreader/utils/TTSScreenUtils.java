package com.amazon.ebook.ttsreader.utils;

import com.amazon.ebook.ttsreader.content.ContentBlock;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.device.ScreenRotationService;
import com.amazon.kindle.krx.IKindleReaderSDK;
import com.amazon.kindle.reader.commons.interfaces.IBookNavigator;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.Optional;

/**
 * A utility class for querying screen UI related information.
 */
public class TTSScreenUtils {
    private static final Log LOG = Log.uf(TTSScreenUtils.class.getSimpleName());

    /**
     * @return true if current screen orientation is landscape
     */
    public static boolean isLandscape() {
        return isLandscape(getCurrentOrientation());
    }

    /**
     * @return current {@link ScreenRotationService.Orientation} of the users device, null if ScreenRotationService is unavailable.
     */
    private static ScreenRotationService.Orientation getCurrentOrientation()
    {
        final ScreenRotationService service =
            Framework.getService(ScreenRotationService.class);

        // With no rotation service the orientation is null, which isLandscape treats as not
        // landscape.
        return (service == null) ? null : service.bcR();
    }

    /**
     * @return true if provided orientation is horizontal
     */
    private static boolean isLandscape(ScreenRotationService.Orientation mCurrentOrientation)
    {
        // Any of the three landscape orientations counts; null or any other value counts as
        // portrait.
        return ScreenRotationService.Orientation.ANY_LANDSCAPE.equals(mCurrentOrientation) ||
            ScreenRotationService.Orientation.LANDSCAPE_LEFT.equals(mCurrentOrientation) ||
            ScreenRotationService.Orientation.LANDSCAPE_RIGHT.equals(mCurrentOrientation);
    }

    /**
     * @param block the block to check
     * @return true if the input the block is currently visible on screen
     */
    public static boolean isBlockOnScreen(ContentBlock block) {
        // With no navigator or view port, the block is reported as off screen.
        final Optional<IViewPort> iViewPort = Optional.ofNullable(Framework.getService(IKindleReaderSDK.class).cpn()
            .cpw())
            .map(IBookNavigator::oG);

        if (iViewPort.isPresent()) {
            return isBlockVisible(block, iViewPort.get().mE(), iViewPort.get().mD());
        }

        return false;
    }

    /**
     * @param block The sentence or chunk to check
     * @param pageStartPosition the start position of the page
     * @param pageEndPosition the end position of the page
     *
     * @return true if the block is visible on the page with range of pageStartPosition to pageEndPosition
     */
    private static boolean isBlockVisible(ContentBlock block, IPosition pageStartPosition, IPosition pageEndPosition) {
        // Missing page bounds are logged and treated as not visible rather than raising an error.
        if (pageEndPosition == null || pageStartPosition == null) {
            LOG.error("Missing page start / end position.");
            return false;
        }

        final IPosition sentenceStartPosition = block.getStartPosition();
        final IPosition sentenceEndPosition = block.getEndPosition();

        if (sentenceStartPosition == null || sentenceEndPosition == null) {
            LOG.error("Missing sentence start / end position.");
            return false;
        }

        // Visible when the block starts on the page, ends on the page, or spans the whole page;
        // both bounds are inclusive.
        return  (sentenceStartPosition.compareTo(pageStartPosition) >= 0 && sentenceStartPosition.compareTo(pageEndPosition) <= 0) ||
                (sentenceEndPosition.compareTo(pageStartPosition) >= 0 && sentenceEndPosition.compareTo(pageEndPosition) <= 0) ||
                (sentenceStartPosition.compareTo(pageStartPosition) <= 0 && sentenceEndPosition.compareTo(pageEndPosition) >= 0);
    }

    /**
     * @param index the position to check
     * @return true if the input the index is currently visible on screen
     */
    public static boolean isPositionOnScreen(int index) {
        final Optional<IViewPort> iViewPort = Optional.ofNullable(Framework.getService(IKindleReaderSDK.class).cpn()
            .cpw())
            .map(IBookNavigator::oG);

        if (iViewPort.isPresent()) {
            return isPositionVisible(index, iViewPort.get().mE(), iViewPort.get().mD());
        }

        return false;
    }

    /**
     * @param index the position to check
     * @param pageStartPosition the start position of the page
     * @param pageEndPosition the end position of the page
     *
     * @return true if the index is visible on the page with range of pageStartPosition to pageEndPosition
     */
    private static boolean isPositionVisible(int index, IPosition pageStartPosition, IPosition pageEndPosition) {
        if (pageStartPosition == null || pageEndPosition == null) {
            return false;
        }

        // Inclusive on both ends, compared against the page bounds' avE() values.
        return  (index >= pageStartPosition.avE() && index <= pageEndPosition.avE());
    }

    /**
     * @return true if the chrome headerBar is being rendered at current screen.
     */
    public static boolean isHeaderBarVisible() {
        ChromeHeaderBar headerBar = Framework.getService(ChromeHeaderBar.class);
        // With no header bar service the bar is treated as hidden.
        if (headerBar != null)
            return headerBar.isOverlayShowing();
        else
            return false;
    }
}
