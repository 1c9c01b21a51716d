/*
 * Publishes reading progress style through LIPC string properties. Reading one property returns a
 * JSON array of every style name. Reading the other maps the controller's current value to a style
 * name. Setting that property resolves a style by name and applies its numeric value to both the
 * controller and its UI.
 */
package com.amazon.ebook.booklet.reader.plugin.timer;

import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyAdapter;

import org.json.simple.JSONArray;

public class ReadingStyleLipcPropertyProvider extends LipcPropertyAdapter {

    private static final Log LOG = Log.uf("ReadingStyleLipcPropertyProvider");

    public static final String PROPERTY_READING_PROGRESS_TYPE = "readingProgressType";
    public static final String PROPERTY_GET_READING_PROGRESS_TYPES = "getReadingProgressTypes";

    private ReadingTimerController timerController;

    public ReadingStyleLipcPropertyProvider (ReadingTimerController timerController) {
        super();
        this.timerController = timerController;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String getStringProperty (String name) throws LipcException {
        if (PROPERTY_GET_READING_PROGRESS_TYPES.equals(name)) {
            // Names are added in the order getAll returns them, producing a JSON text array of
            // strings.
            ReadingStyleEnum styles[] = ReadingStyleEnum.getAll();
            JSONArray array = new JSONArray();
            for (int i = 0; i < styles.length; i++) {
                array.add(styles[i].name());
            }
            return array.toString();
        }
        else if (PROPERTY_READING_PROGRESS_TYPE.equals(name)) {
                // The controller's getCurrentPage result is read as a style value, so 3 reports
                // "timeLeftInBook".
                return ReadingStyleEnum.fromValue(timerController.getCurrentPage()).name();
        }
            // Any other property name is rejected with error code 8.
            throw new LipcException ("Property : " + name + "does not exist", 8);
    }

    @Override
    public void setProperty(String name, String propValue) throws LipcException {
        // Setting any other property name does nothing and raises no error.
        if (PROPERTY_READING_PROGRESS_TYPE.equals(name)) {
            try {
                ReadingStyleEnum value = ReadingStyleEnum.byName(propValue);

                // The same numeric value goes to the controller's treatment and to the UI, so both
                // end up on one style.
                timerController.updateTreatment(value.value());
                timerController.getReadingTimerUI().setReadingStyle(value.value());
                LOG.info("Setting reading progress style: " + propValue);
            } catch (IllegalArgumentException e) {
                throw new LipcException("Invalid property value: " + propValue, 12);
            }
        }
    }
}
