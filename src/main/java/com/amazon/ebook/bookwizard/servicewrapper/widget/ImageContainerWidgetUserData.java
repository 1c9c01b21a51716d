package com.amazon.ebook.bookwizard.servicewrapper.widget;

import com.amazon.ebook.bookwizard.servicewrapper.common.BookWizardKeys;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * This class defines an ImageContainerWidgetUserData which is a list of selected images with detailed properties.
 * This will be passed by client to the server.
 */
public class ImageContainerWidgetUserData {

    private static final Log LOG = Log.uf("ImageContainerWidgetUserData");

    /**
     * Represents individual property of the selected item in image container widget.
     */
    public static class Item{
        private final String id;
        private final double rating;
        private final boolean isSelected;

        public Item(String id, double rating, boolean isSelected) {
            this.id = id;
            this.rating = rating;
            this.isSelected = isSelected;
        }

        /**
         * All three keys are always written. An empty id is only logged, not rejected, so it is
         * still sent. rating and isSelected are boxed as Double and Boolean for the JSON map.
         */
        public JSONObject toJson() {
            //The only mandatory item needed for server is id of the selected item.
            if (StringUtil.pU(id) && Log.beF()) {
                LOG.debug("Missing item id, unable to serialize Item for ImageContainerWidgetUserData.");
            }

            final JSONObject retVal = new JSONObject();
            retVal.put(BookWizardKeys.ID, id);
            retVal.put(BookWizardKeys.RATING, new Double(rating));
            retVal.put(BookWizardKeys.IS_SELECTED, new Boolean(isSelected));

            return retVal;
        }
    }

    public static final String WIDGET_USER_DATA_TYPE = "ImageContainerWidgetUserData";

    private final List/*Item*/ itemInputs;

    public ImageContainerWidgetUserData(List/*Item*/ someItemInputs) {
        itemInputs = someItemInputs;
    }

    /**
     * Produces {"itemInputs": [...], "type": "ImageContainerWidgetUserData"}. Every element of
     * itemInputs must be an Item, otherwise a ClassCastException is thrown.
     */
    public JSONObject toJson() {
        if ((itemInputs == null || itemInputs.isEmpty()) && Log.beF()) {
            LOG.debug("Missing item inputs, unable to serialize ImageContainerWidgetUserData.");
        }

        final JSONObject retVal = new JSONObject();
        JSONArray items = new JSONArray();
        for (int i = 0; i < itemInputs.size(); i++) {
            items.add(((Item) itemInputs.get(i)).toJson());
        }
        retVal.put(BookWizardKeys.ITEM_INPUTS, items);
        retVal.put(BookWizardKeys.TYPE, WIDGET_USER_DATA_TYPE);

        return retVal;
    }
}
