// Stand-in for the store's page-layout response (a JSON array of blocks): the layout block and its widgets.
package com.amazon.kindle.util;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class VoltronObject {

    private final VoltronWidget layout;

    private VoltronObject(VoltronWidget layout) {
        this.layout = layout;
    }

    /**
     * @return the response's layout: its first object block
     * @throws org.json.simple.parser.ParseException when the response is not in the layout format (callers catch it)
     */
    public static VoltronObject getInstance(JSONArray blocks) throws org.json.simple.parser.ParseException {
        for (int i = 0; blocks != null && i < blocks.size(); i++) {
            if (blocks.get(i) instanceof JSONObject) {
                return new VoltronObject(new VoltronWidget((JSONObject) blocks.get(i)));
            }
        }
        return new VoltronObject(null);
    }

    public VoltronWidget getLayoutBlock() {
        return layout;
    }

    /** A block: its model (data) and its child widgets. */
    public static class VoltronWidget {
        private final JSONObject json;

        public VoltronWidget(JSONObject json) {
            this.json = json;
        }

        public JSONObject getModelBlock() {
            return (JSONObject) json.get("model");
        }

        public List<VoltronWidget> getWidgetBlock() {
            List<VoltronWidget> widgets = new ArrayList<VoltronWidget>();
            Object list = json.get("widgets");
            if (list instanceof JSONArray) {
                for (Object o : (JSONArray) list) {
                    if (o instanceof JSONObject) {
                        widgets.add(new VoltronWidget((JSONObject) o));
                    }
                }
            }
            return widgets;
        }

        public JSONObject toJSON() {
            return json;
        }
    }
}
