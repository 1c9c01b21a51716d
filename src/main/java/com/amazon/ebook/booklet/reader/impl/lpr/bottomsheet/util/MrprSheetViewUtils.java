package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.util;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model.MrprSheetModelState;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.position.PositionManager;
import com.amazon.ebook.booklet.reader.sdk.position.PositionType;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.ibm.icu.text.MessageFormat;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;

/**
 * This is a utility class which contains multiple methods for rendering the Bottom Sheet View on the MRPR scenario.
 */
public final class MrprSheetViewUtils {
    private static final Log LOG = Log.getLogger("MrprSheetViewUtils");
    private static final String RESOURCES = "com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.resources.MrprSheetResources";
    private static final String TIME_TEMPLATE_PREFIX = "bottomsheet.info.time.template.";
    private static final String PLURAL_SUFFIX = "s";
    private static final Pattern NUMBER_PATTERN = Pattern.compile("\\d+");
    private static final int MIN_PLURAL_COUNT = 2;
    private static final int MAX_YEAR_GAP = 5;
    /**
     * Ordered largest to smallest, because formatTimeAgo returns on the first unit with a non-zero
     * gap. Years are checked separately so the MAX_YEAR_GAP cut-off can apply.
     */
    private static final List<ChronoUnit> TIME_UNITS = Arrays.asList(ChronoUnit.MONTHS, ChronoUnit.WEEKS, ChronoUnit.DAYS, ChronoUnit.HALF_DAYS, ChronoUnit.HOURS, ChronoUnit.MINUTES);
    /**
     * Values become resource key parts as TIME_TEMPLATE_PREFIX + name, with PLURAL_SUFFIX added
     * for counts of 2 or more. HALF_DAYS has no entry; formatTimeAgo uses its own "halfday" key
     * for it.
     */
    private static final Map<ChronoUnit, String> UNIT_NAMES = new HashMap<ChronoUnit, String>() {{
        put(ChronoUnit.YEARS, "year");
        put(ChronoUnit.MONTHS, "month");
        put(ChronoUnit.WEEKS, "week");
        put(ChronoUnit.DAYS, "day");
        put(ChronoUnit.HOURS, "hour");
        put(ChronoUnit.MINUTES, "minute");
    }};

    /**
     * Lower-case, because they are matched against the lower-cased device name. A name's index
     * here is its key in PLATFORM_ICON_KEYS, so both lists must keep the same order.
     */
    private static final List<String> PLATFORM_NAMES = Arrays.asList("kindle", "android device", "iphone", "ipad");

    private static final Map<Integer, String> PLATFORM_ICON_KEYS = new HashMap<Integer, String>() {{
        put(0, "ereader");
        put(1, "android");
        put(2, "iphone");
        put(3, "ipad");
    }};

    private static final String OTHER_KEY = "other";
    private static final String ICON_PATH_PREFIX = "imagebottomsheet.button.icon.path.";
    private static final String EREADER_ICON_PATH = ICON_PATH_PREFIX + "ereader";

    private MrprSheetViewUtils() {
    }

    /**
     * The method returns a button icon depending on whether the device is Kindle, Android, IOS or Others
     * @param deviceName - The name of the device.
     * @param state - The sheet state the button belongs to; the local state always uses the e-reader icon.
     * @return The icon for the device.
     */
    public static ImageIcon getButtonIcon(final String deviceName, final MrprSheetModelState state) {
        ResourceBundle rb = ResourceBundle.getBundle(RESOURCES);
        if (state == MrprSheetModelState.AT_LOCAL) {
            return (ImageIcon) rb.getObject(EREADER_ICON_PATH);
        } else {
            return (ImageIcon) rb.getObject(getIconPathKey(deviceName));
        }
    }

    public static ImageIcon getStateIcon(final String deviceName, final MrprSheetModelState state) {
        return getButtonIcon(deviceName, state);
    }

    /**
     * The method formats the time gap to string for rendering in the header.
     * @param timestamp - The timestamp of the MRPR.
     * @return The string value depending on the timegap between the current time and the time of the MRPR timestamp,
     * or null if the gap is longer than the maximum number of years.
     */
    public static String formatTimeAgo(final Date timestamp) {
        ResourceBundle rb = ResourceBundle.getBundle(RESOURCES);
        // The timestamp must not be null. Both times use the system zone, so the calendar-based
        // units agree.
        LocalDateTime now = Instant.now().atZone(ZoneId.systemDefault()).toLocalDateTime();
        LocalDateTime dateToShow = timestamp.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();

        // Math.abs makes a timestamp in the future read the same as one equally far in the past.
        // For example, a gap of 3 years gives the plural "years" template with 3, and a gap of 7
        // years gives null.
        long timeGap = Math.abs(ChronoUnit.YEARS.between(now, dateToShow));
        if (timeGap != 0) {
            if (timeGap > MAX_YEAR_GAP) {
                LOG.warning("Time gap too long, returning null");
                return null;
            } else {
                return formatUnit(timeGap, UNIT_NAMES.get(ChronoUnit.YEARS), rb);
            }
        }

        // The first non-zero unit wins. For example, 13 hours ago has 0 months, weeks and days but
        // 1 half day, so it gives the "halfday" text. 5 hours ago has 0 half days, so it gives
        // "hours" with 5.
        for (ChronoUnit unit : TIME_UNITS) {
            timeGap = Math.abs(unit.between(now, dateToShow));
            if (timeGap != 0) {
                if (ChronoUnit.HALF_DAYS.equals(unit)) {
                    return rb.getString(TIME_TEMPLATE_PREFIX + "halfday");
                } else {
                    return formatUnit(timeGap, UNIT_NAMES.get(unit), rb);
                }
            }
        }
        // A gap under one minute falls back to the singular minute text.
        return rb.getString(TIME_TEMPLATE_PREFIX + "minute");
    }

    public static String formatDate(final Date timestamp) {
        return formatTimeAgo(timestamp);
    }

    private static String formatUnit(final long gap, final String unit, final ResourceBundle rb) {
        // A gap of 1 uses the singular key with no argument. A gap of 2 or more uses the plural
        // key, and ICU MessageFormat fills in the count.
        if (gap >= MIN_PLURAL_COUNT) {
            return MessageFormat.format(rb.getString(TIME_TEMPLATE_PREFIX + unit + PLURAL_SUFFIX), new Object[]{Long.valueOf(gap)});
        } else {
            return rb.getString(TIME_TEMPLATE_PREFIX + unit);
        }
    }

    /**
     * Checks if the Bottom Sheet component can show both the location numbers and page numbers.
     * @param currentPosition - The current position of the user
     * @param targetPosition - The MRPR position
     * @param readerSDK - The ReaderSDK component
     * @return true if and only if both the current position and target position have page numbers
     */
    public static boolean canShowPageNumbers(final Position currentPosition, final Position targetPosition, final ReaderSDK readerSDK) {
        if (readerSDK == null) {
            LOG.error("readerSDK is null, returning false!");
            return false;
        }
        // readerSDK must be a ReaderSDKImpl; any other implementation throws ClassCastException
        // here.
        final BookController bookController = ((ReaderSDKImpl) readerSDK).getBookController();
        if (bookController == null) {
            LOG.error("BookController is null, returning false!");
            return false;
        }
        if (!bookController.getRendererCapabilities().hasPageNumbers()) {
            return false;
        }
        final PositionManager positionManager = readerSDK.getPositionManager();
        if (positionManager == null) {
            LOG.error("PositionManager is null, returning false!");
            return false;
        }
        if (positionManager.getPositionType() == PositionType.NONE) {
            return false;
        }
        // A page number of 0 means the label was missing or not purely numeric, so both positions
        // need a numeric page label.
        return (getPageNumber(currentPosition, readerSDK) != 0) && (getPageNumber(targetPosition, readerSDK) != 0);
    }

    public static boolean isPageBased(final Position currentPosition, final Position targetPosition, final ReaderSDK readerSDK) {
        return canShowPageNumbers(currentPosition, targetPosition, readerSDK);
    }

    public static boolean usePageNumbers(final Position currentPosition, final Position targetPosition, final ReaderSDK readerSDK) {
        return canShowPageNumbers(currentPosition, targetPosition, readerSDK);
    }

    /**
     * Returns either the location number or the page number of the given position,
     * depending on the showPageNumber param, which indicates whether to show the page number or not.
     * @param position - The position
     * @param showPageNumber - If true, return the page number int from the given position.
     * If false, return the location number int from the given position.
     * @param readerSDK - The ReaderSDK component
     * @return The location int or page number int of the given position.
     */
    public static int getLocationNumber(final Position position, boolean showPageNumber, final ReaderSDK readerSDK) {
        if (readerSDK == null) {
            LOG.error("readerSDK is null, returning 0");
            return 0;
        }
        if (showPageNumber) {
            return getPageNumber(position, readerSDK);
        }
        String intString = position.getUIString();
        // Only all-digit labels are parsed. An empty label or one with other characters yields 0.
        // position must not be null here.
        if (!StringUtil.isEmpty(intString) && NUMBER_PATTERN.matcher(intString).matches()) {
            return Integer.parseInt(intString);
        }
        LOG.warning("Can't convert loc label to int, returning 0");
        return 0;
    }

    public static int getDisplayPosition(final Position position, boolean showPageNumber, final ReaderSDK readerSDK) {
        return getLocationNumber(position, showPageNumber, readerSDK);
    }

    public static int getDisplayNumber(final Position position, boolean showPageNumber, final ReaderSDK readerSDK) {
        return getLocationNumber(position, showPageNumber, readerSDK);
    }

    private static int getPageNumber(final Position position, final ReaderSDK readerSDK) {
        final PageNumberManager pageNumberManager = readerSDK.getPageNumberManager();
        if (pageNumberManager == null) {
            LOG.error("pageNumberManager is null, returning 0");
            return 0;
        }
        // position must be a ByteOffsetBasedPosition, or the cast throws.
        String intString = pageNumberManager.getPageLabel((ByteOffsetBasedPosition) position);
        if (!StringUtil.isEmpty(intString) && NUMBER_PATTERN.matcher(intString).matches()) {
            return Integer.parseInt(intString);
        }
        LOG.warning("Can't convert page label to int, returning 0"); // SUPPRESS CHECKSTYLE
        return 0;
    }

    /**
     * Return true if the current book's reading direction is LTR (left-to-right), otherwise false.
     * 
     * @param readerSDK - The ReaderSDK component
     * @return true if the current book's reading direction is LTR (left-to-right), otherwise false.
     */
    public static boolean isLtr(final ReaderSDK readerSDK) {
        // Falls back to left-to-right when there is no SDK or no open book.
        if (readerSDK == null) {
            LOG.error("readerSDK is null, returning default LTR as true");
            return true;
        }

        final Book book = readerSDK.getCurrentBook();
        if (book == null) {
            LOG.error("Current Book is null, returning default LTR as true");
            return true;
        }
        return book.isLeftToRight();
    }

    public static boolean isLeftToRight(final ReaderSDK readerSDK) {
        return isLtr(readerSDK);
    }

    /**
     * A name that matches more than one platform counts as ambiguous and gets the "other" icon.
     * For example, "Kindle for iPad" contains both "kindle" and "ipad". A null or empty name also
     * gets "other".
     */
    private static String getIconPathKey(final String deviceName) {
        if (StringUtils.isEmpty(deviceName)) {
            return ICON_PATH_PREFIX + OTHER_KEY;
        }

        Integer platformIndex = null;

        for (String name : PLATFORM_NAMES) {
            if (deviceName.toLowerCase().contains(name)) {
                if (platformIndex != null) {
                    return ICON_PATH_PREFIX + OTHER_KEY;
                }
                platformIndex = PLATFORM_NAMES.indexOf(name);
            }
        }
        return platformIndex == null ? ICON_PATH_PREFIX + OTHER_KEY : ICON_PATH_PREFIX + PLATFORM_ICON_KEYS.get(platformIndex);
    }
}
