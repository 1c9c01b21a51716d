/*
 * Checks that the English item.date.format pattern, run through MessageFormat with the date as
 * argument 0, renders exactly what SimpleDateFormat gives for the pattern EEE, MMM d, yyyy - h:mm
 * a.
 */
package com.amazon.ebook.framework.resources;

import static org.junit.Assert.assertEquals;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

/**
 * The English item date pattern formats the date it is given.
 */
public class CheckItemsResources_enTest {

    @Test
    public void itemDateShowsTheDate() {
        Date date = new Date(1300000000000L);
        String pattern = new CheckItemsResources_en().getString("item.date.format");

        assertEquals(new SimpleDateFormat("EEE, MMM d, yyyy - h:mm a", Locale.ENGLISH).format(date),
                new MessageFormat(pattern, Locale.ENGLISH).format(new Object[] { date }));
    }
}
