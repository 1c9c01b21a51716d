/*
 * Builds a DailyActivityData over a proxy aggregator service. The proxy records each date it is
 * asked for and returns a one-element list with a stored UserActivityInfo for yesterday, and empty
 * lists for every other day. The checks are: seven items in asking order starting at today, a
 * placeholder for today, the stored object kept by identity for yesterday, newest-first natural
 * ordering, and registration of the daily state under a root view state whose hooks are empty.
 */
package com.amazon.ebook.readingtime.badge.booklet.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.amazon.ebook.readingdataaggregator.service.ReadingDataAggregatorService;
import com.amazon.ebook.readingdataaggregator.utils.FloatingDateTracker;
import com.amazon.ebook.readingtime.badge.booklet.AbstractProgressViewState;
import com.amazon.ebook.scorecard.store.data.UserActivityInfo;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The badge booklet's daily view: seven days back from today, stored days kept, the rest placeholders. */
public class DailyActivityDataTest {

    @Test
    public void buildsSevenDaysWithStoredAndPlaceholderEntries() {
        FloatingDateTracker tracker = new FloatingDateTracker();
        final String today = tracker.formatCurrentDate();
        final String yesterday = tracker.getYesterdayDate();
        final UserActivityInfo stored = new UserActivityInfo();
        // 1234 is only a marker; yesterday's info is checked by identity, not by this value.
        stored.setActivityTime(1234L);

        final List asked = new ArrayList();
        ReadingDataAggregatorService service = (ReadingDataAggregatorService) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[] { ReadingDataAggregatorService.class },
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) {
                        // Either method name is answered, and args[1] is taken as the date string.
                        // Any other method throws, so an extra service call fails the test.
                        if (m.getName().equals("dH") || m.getName().equals("getDailyActivity")) {
                            asked.add(args[1]);
                            // Only yesterday gets a stored entry; every other date gets a new,
                            // empty, mutable list.
                            return yesterday.equals(args[1]) ? Collections.singletonList(stored) : new ArrayList();
                        }
                        throw new UnsupportedOperationException(m.getName());
                    }
                });
        // With empty aq and initialize, the root does nothing on its own and serves only as the
        // parent whose tP is checked at the end.
        AbstractProgressViewState root = new AbstractProgressViewState(null, "root") {
            protected void aq(Map props) { }
            protected void initialize() { }
        };

        DailyActivityData data = new DailyActivityData(service, "", root);

        List items = data.getItems();
        assertEquals(7, items.size());
        // One service call per day: seven items and seven recorded dates, the first of them today.
        assertEquals(7, asked.size());
        assertEquals(today, asked.get(0));
        ActivityData first = (ActivityData) items.get(0);
        assertEquals(today, first.getDateString());
        assertEquals(EnumTimeSpan.DAILY, first.getTimeSpan());
        // today has no stored data: placeholder whose goal is the guest profile's (no goal: 0 s)
        assertNotNull(first.getActivityInfo());
        assertEquals(0, first.getActivityInfo().getGoalTime());
        ActivityData second = (ActivityData) items.get(1);
        assertEquals(yesterday, second.getDateString());
        assertSame(stored, second.getActivityInfo());
        // newest first when sorted by the booklet's comparator
        List sorted = new ArrayList(items);
        Collections.shuffle(sorted);
        // Shuffling first makes the check depend on compareTo rather than build order. Sorted
        // index 0 must be today, and index 6 the last date asked.
        Collections.sort(sorted);
        assertEquals(today, ((ActivityData) sorted.get(0)).getDateString());
        assertEquals(asked.get(6), ((ActivityData) sorted.get(6)).getDateString());
        // the daily view state was registered under the span's name with its cursor at 0
        assertNotNull(root.tP(EnumTimeSpan.DAILY.name()));
        assertEquals(0, data.getCursor());
    }
}
