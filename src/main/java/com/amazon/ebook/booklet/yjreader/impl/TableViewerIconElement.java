/*
 * An icon element laid over a table that opens the table viewer when it is activated. It finds its
 * table by matching the pojo's extent against the table indices among the screen's extra elements,
 * and caches the match. Activation needs an action with its lowest bit set and an interactive
 * table. Performing it clears the content panel's action map, opens the viewer, and restores the
 * map on a pool thread after a short delay.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.utils.DataTablesUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TableViewerIconElement extends YJElement
{
    private static final Log LOG = Log.getLogger("TableViewerIconElement");
    private static final long RESET_DELAY_MS = 150;
    private static final String RESET_ACTION_MAP_NAME = "ResetContentPanelActionMap";
    private static final String WIDGET_NAME = "TableViewerIcon";
    private static final String TABLE_ID_KEY = "TableId";

    private final int tableId;
    private YJTableElement tableElement;

    public TableViewerIconElement(YJElement.YJElementPOJO pojo)
    {
        super(pojo);
        // The extent is used as the table index that findTableElement matches against.
        tableId = pojo.extent;
    }

    @Override
    public boolean isActionSupported(int x)
    {
        // Only action codes with bit 0 set are handled: 3 goes on to the table check, while 2
        // returns false.
        if ((x & 1) == 0)
        {
            return false;
        }
        // This is also false when no matching table is on screen. Once a table is found it stays
        // cached, so later findTableElement calls in performAction return it again.
        return findTableElement() != null && findTableElement().getInteractive();
    }

    @Override
    public ElementActionHandler getActionHandler(int x)
    {
        // The element returns itself as the handler because performAction is implemented here.
        return isActionSupported(x) ? this : null;
    }

    @Override
    public boolean isFocusable()
    {
        return false;
    }

    @Override
    public boolean performAction(int action, Element element, ReaderSDK readerSdk)
    {
        if (!isActionSupported(action))
        {
            return false;
        }
        // disable all events while the table viewer is loading
        readerSdk.getViewManager().getContentPanel().getActionMap().clear();

        // This runs after the action map is cleared, so no input reaches the content panel while
        // the table opens. The table's position is passed along with its index.
        boolean success = this.controller.getTableViewer().openTable(tableId, findTableElement().getPosition());

        // re-enable the events once the table viewer has a chance to load.
        ThreadPool.getInstance().execute(new Runnable()
        {
            @Override
            public void run()
            {
            try
            {
                // Waits RESET_DELAY_MS (150 ms) off the calling thread to give the viewer time to
                // load.
                Thread.sleep(RESET_DELAY_MS);
            }
            catch (InterruptedException e)
            {
                LOG.warning("Reset contentpanel action map thread interrupted");
            }
            finally
            {
                // The reset sits in finally, so events come back even if the sleep is interrupted
                // or the open failed.
                readerSdk.getViewManager().resetContentPanelActionMap();
            }
            }
        }, RESET_ACTION_MAP_NAME, 10);

        // Only a successful open records the table's scale as the last opened table and logs the
        // reading-streams action.
        if (success)
        {
            DataTablesUtil.getInstance().setLastOpenedTable(findTableElement().getScale());
            this.controller.getTableViewer().getReadingStreamsRecorder().logAction(ReadingStreamsIdentifiers.DATA_TABLES,
                                                     "TableViewer",
                                                     findTableElement().getScale(),
                                                     "RdrDataTableTableViewerOpenTVIcon");
        }

        return success;
    }

    @Override
    public List getWidgetNames()
    {
        // A new single-entry list is built on each call.
        return new ArrayList()
        {
            {
                add(WIDGET_NAME);
            }
        };
    }

    @Override
    public UIWidgetData getWidgetInfo(String widgetID)
    {
        if (WIDGET_NAME.equals(widgetID))
        {
            // The widget data carries the table index under TABLE_ID_KEY. Any other widget id
            // yields null.
            return new YJDecoratorWidgetData(this,
                                             WIDGET_NAME,
                                             null,
                                             Boolean.TRUE,
                                             Boolean.TRUE,
                                             new HashMap()
                                             {
                                                 {
                                                     put(TABLE_ID_KEY, new Integer(tableId));
                                                 }
                                             });
        }
        return null;
    }

    private YJTableElement findTableElement()
    {
        // The search runs only while nothing is cached. A null result, from non-YJ screen info or
        // no index match, is not cached, so the search repeats on the next call.
        if (tableElement == null)
        {
            ScreenInfo screenInfo = this.controller.getBookView().getScreenInfo();
            if (!(screenInfo instanceof YJScreenInfo))
            {
                return null;
            }

            YJScreenInfo yjInfo = (YJScreenInfo)screenInfo;
            Element[] elements = yjInfo.getExtraElements();
            for (int i = 0; i < elements.length; ++i)
            {
                if (elements[i] instanceof YJTableElement)
                {
                    YJTableElement tableElement = (YJTableElement)elements[i];
                    // The first table-type extra element whose index equals tableId is the one
                    // cached.
                    if (tableId == tableElement.getTableIndex())
                    {
                        this.tableElement = tableElement;
                        break;
                    }
                }
            }
        }
        return tableElement;
    }
}
