package com.amazon.ebook.controller;

import com.amazon.ebook.action.BookletAction;
import com.amazon.ebook.xyml.instructions.XymlInstructions;
import com.amazon.ebook.action.ActionHandler;
import com.amazon.ebook.booklet.StoreCommand;
import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.booklet.StoreCommandHandler;
import com.amazon.ebook.booklet.ad.AdCommandHandlerFactory;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.ad.command.AdCommands;
import com.amazon.ebook.framework.policy.ParentalControls;
import com.amazon.ebook.framework.policy.PolicyService;
import com.amazon.ebook.framework.gui.GuiFramework;
import com.amazon.ebook.framework.gui.foundation.ViewMessage;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.framework.kos.event.BookletEventListener;
import com.amazon.ebook.framework.service.BookletServices;
import com.amazon.ebook.util.XymlLocation;
import com.amazon.ebook.util.log.ErrorCode;
import com.amazon.ebook.util.log.Logger;

import java.net.URI;
import java.util.Set;

/**
 * Controller class that handles booklet events for the store.
 */
public class BookletEventController implements BookletEventListener {
    // Logger
    private static final Logger logger = Logger.getInstance("BookletEventController");

    private static final ErrorCode goHomeFailure = new ErrorCode("FailedToGoHome");

    /**
     * Reference to the store booklet.
     */
    private StoreBooklet booklet;

    /**
     * Constructs a listener to handle booklet events for the store.
     *
     * @param booklet store booklet
     */
    public BookletEventController(StoreBooklet booklet) {
        this.booklet = booklet;
    }

    /** The page the store shows (the action handler's), null before the first. */
    public XymlLocation getCurrentLocation() { return booklet.getState().getActionHandler().getCurrentLocationOrNull(); }

    public boolean isCurrent(XymlLocation location) { return booklet.getState().getActionHandler().isCurrentLocation(location); }

    /** Shows a fetched page in the given view, on the given div (facet). */
    public void addXyml(XymlInstructions instructions, BookletAction action, String url, String facet) {
        booklet.getState().getActionHandler().showInstructions(instructions, action, url, facet);
    }

    /**
     * {@inheritDoc}
     */
    public void bookletEventHandler(BookletEvent event) {
        int eventId = event.getId();

        // Event 155 carries a Set of ad ids to clean up. It runs even while the booklet is not
        // ready, so stale purchases are removed regardless.
        if (eventId == 155) {
            // handled before the ready check
            final Set adsToBeCleanedUp = (Set) event.getData();
            final AdOfferPurchaseController purchaseController =
                    booklet.getState().getAdOfferPurchaseController();
            purchaseController.cleanupAds(adsToBeCleanedUp);
            return;
        }

        if (!booklet.getState().isReady()) {
            return; // booklet is not ready to handle events yet
        }

        ActionHandler actionHandler = booklet.getState().getActionHandler();

        // The ad details page is prepared before any reset or dispatch, and only when this booklet
        // is the active one.
        if (isAdDetailsUri(event)) {
            actionHandler.prepareAdDetails();
        }

        // The reset happens before dispatch, so the handlers below see a reset action handler.
        if (event.requiresReset()) {
            actionHandler.reset();
        }

        // event ids are defined by the framework
        switch (eventId) {
        case 25:
            actionHandler.onStart();
            break;
        case 40:
            actionHandler.gotoUri((String) event.getData());
            break;
        // Registration results arrive as a String array. Fewer than two elements are ignored.
        case 163:
            String[] result = (String[]) event.getData();
            if (result != null && result.length > 1) {
                actionHandler.onRegistrationQueryResults(result[0], result[1]);
            }
            break;
          case 164:
              String[] failureInfo = (String[]) event.getData();
              if (failureInfo != null && failureInfo.length > 1) {
                  actionHandler.onRegistrationQueryFailed(failureInfo[0], failureInfo[1]);
              }
              break;
        case 41:
            actionHandler.gotoUriInMemory((String) event.getData());
            break;
        case 44:
            String[] resultUpdate = (String[]) event.getData();
            if (resultUpdate != null && resultUpdate.length > 1) {
                actionHandler.onRegistrationUpdateFinished(resultUpdate[0], resultUpdate[1]);
            }
            break;
        case 141:
            actionHandler.deleteHistory((String) event.getData());
            break;
        case 42:
            actionHandler.gotoInitialHistoryPage();
            break;
        case 100:
            booklet.getState().getShareController().share(
                    GuiFramework.getInstance().getMainWindow().getGraphics());
            break;
        case 142:
            final Object target = event.getData();
            // The target is compared as a string. An unknown target clears nothing but still
            // notifies that history changed.
            if ("all".equals(target)) {
                booklet.getSearchHistory().clear();
                booklet.getBrowseHistory().clear();
            } else if ("search".equals(target)) {
                booklet.getSearchHistory().clear();
            } else if ("browse".equals(target)) {
                booklet.getBrowseHistory().clear();
            }
            booklet.getState().getActionHandler().onHistoryChanged();
            break;
        case 160:
            actionHandler.onFrameLayoutFinished((String) event.getData());
            break;
        case 104:
            handleKindleCommand(event);
            break;
        case 162:
            // Event 162 leaves the store only when an ad or file page is shown.
            goHomeAfterAdrs();
            break;
        default:
            // do nothing
        }
    }

    /**
     * Returns to the home screen if an ad or file location is currently shown.
     */
    private void goHomeAfterAdrs() {
        final XymlLocation xymlLocation = booklet.getState().getActionHandler().getCurrentLocation();
        if (XymlLocation.isAdLocation(xymlLocation) || XymlLocation.isFileLocation(xymlLocation)) {
            if (Logger.isDebugEnabled()) {
                logger.debug("Attempting to go back home due to ADRS receipt while viewing an Ad URL");
            }
            final BookletServices bs = booklet.getBookletContext().getBookletServices();
            // event 20 returns to the home screen
            final BookletEvent be = bs.createEvent(20, null, true);
            try {
                bs.postEvent(be);
            } catch (BookletException e) {
                logger.errorWithException(goHomeFailure, null,
                        "Failed to leave store and return home after ADRS event was received.", e);
            }
        }
    }

    /**
     * Tests to see if the event's data is a URI with destination ad://details.
     *
     * @param event contains event information
     * @return true if the URI from event matches ad://details
     */
    private boolean isAdDetailsUri(BookletEvent event) {
        boolean isAdDetailsUri = false;

        if (event != null && event.getData() instanceof URI) {
            URI uri = (URI) event.getData();
            // Data that is not a URI, or a URI with a host other than ad or a path other than
            // /details, gives false.
            if (uri != null && "ad".equals(uri.getHost()) && "/details".equals(uri.getPath())
                    && booklet.getName().equals(
                            booklet.getBookletContext().getBookletServices().getActiveBooklet()
                                    .getName())) {
                isAdDetailsUri = true;
            }
        }

        return isAdDetailsUri;
    }


    /**
     * Processes a KINDLE_COMMAND booklet event
     * @param event BookletEvent event to be processed
     */
    private void handleKindleCommand(final BookletEvent event) {
        if (!(event.getData() instanceof URI)) {
            return;
        }

        final URI kindleCommand = (URI) event.getData();
        final String commandId = kindleCommand.getHost();
        if (Logger.isDebugEnabled()) {
            logger.debug(new StringBuffer().append("Processing ")
                    .append(commandId).append(" KINDLE_COMMAND").toString());
        }


        final BookletContext bc = booklet.getBookletContext();
        final PolicyService policyService = bc.getPolicyService();

        // must not allow Ad purchases when purchases are disabled
        if (ParentalControls.isRestricted(bc)
                && AdCommands.isPurchaseCommand(kindleCommand)) {
            logger.info("Purchases are blocked by Parental Controls");
            final String restrictionMsg = policyService.getString(
                "device.policy.action.purchases.disabled"
            );
            final ViewMessage viewMessage = new ViewMessage(restrictionMsg, 0);
            bc.getUIManager().showMessage(viewMessage);
            return;
        }
        // only allowed commands may run while the Kindle store is blocked
        if (ParentalControls.isRestricted(bc)
                && ! AdCommands.isAllowedWhenStoreBlocked(kindleCommand)) {
            logger.info("Kindle store is blocked by Parental Controls");
            final String restrictionMsg = policyService.getString(
                "device.policy.action.kindlestore.disabled"
            );
            final ViewMessage viewMessage = new ViewMessage(restrictionMsg, 0);
            bc.getUIManager().showMessage(viewMessage);
            return;
        }

        final StoreCommand handler = findHandler(commandId, kindleCommand);
        if (handler != null) {
            logger.info(new StringBuffer().append("Running handler:")
                    .append(handler.getClass()).toString());
            handler.execute(booklet);
        } else {
            logger.warn(new StringBuffer().append("BookletEvent ").append(commandId).append(
                            " is not suported by the store: ").append(kindleCommand.getPath())
                            .toString());
            if (Logger.isDebugEnabled()) {
                logger.debug(new StringBuffer().append("BookletEvent:")
                        .append(event).toString());
            }
        }
    }

    /**
     * Instantiates command handler for contained in a KINDLE_COMMAND booklet event
     * @param commandId String Host component of the URI
     * @param uri       URI URI containing the command
     * @return StoreCommand (Object) Found Object Instance
     */
    private StoreCommand findHandler(final String commandId,
                                     final URI uri) {
        // The URI host picks the handler family. An unknown host returns null and the event is
        // only logged.
        if (StoreCommandHandler.storeType.equals(commandId)) {
            return StoreCommandHandler.findHandler(uri);
        } else if ("ad".equals(commandId)) {
            return AdCommandHandlerFactory.create(uri);
        }
        return null;
    }

    /**
     * Gets an array of booklet events ID that are handled by the store.
     *
     * @return all the BookletEvent events that are handled by the store booklet
     */
    public int[] getBookletEventIDs() {
        // This list must match the cases handled in bookletEventHandler. An id missing here is
        // never delivered.
        return new int[]{ 42, 25, 40, 41, 141, 100, 104, 44, 142, 160, 155, 162, 163, 164 };
    }
}
