/*
 * Adapts the platform's carrier-selection manager to WanCarrierService and turns its asynchronous
 * callbacks into blocking calls. open, close and getCarrierInfo clear responseReceived, send a
 * request, then wait on this object's monitor until the listener added in the constructor stores
 * the reply and calls notifyAll. start, stop and setCarrier forward directly. Those six methods,
 * other than open, throw unless open has succeeded. Reports with event code 0 are scan results:
 * they are parsed into CarrierInfo arrays and passed to the registered CarrierEventListeners.
 */
package com.amazon.ebook.framework.impl.device;

import com.amazon.ebook.framework.service.comm.wan.CarrierInfo;
import com.amazon.ebook.framework.service.comm.wan.CarrierServiceException;
import com.amazon.ebook.framework.service.comm.wan.Carrier.CarrierStatus;
import com.amazon.ebook.framework.service.comm.wan.WanCarrierService;
import com.amazon.ebook.framework.service.event.CarrierEventListener;
import com.amazon.ebook.framework.service.event.CarrierScanEvent;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.service.CarrierSelection;
import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.pl.service.event.CarrierSelectionEvent;
import com.amazon.ebook.pl.service.event.CarrierSelectionListener;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LogEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WanCarrierServiceImpl implements WanCarrierService {

    /**
     * Splits a comma-separated report into tokens. A ";" at a token start is returned as its own
     * token, a double-quoted field is returned without its quotes, and any other field runs to the
     * next comma.
     */
    private static class CsvTokenParser {

        String text;
        /**
         * Index of the next unread character, starting at 0; hasNext is true while it is inside
         * the text.
         */
        int position;

        CsvTokenParser(String string) {
            this.text = string;
            this.position = WanCarrierServiceImpl.initialState;
        }

        boolean hasNext() {
            return this.position < this.text.length();
        }

        /**
         * Must only be called while hasNext is true, since charAt at or past the end throws.
         */
        String next() {
            char c = this.text.charAt(this.position);
            String result ;
            int end;
            if (c == ';') {
                this.position++;
                result = semicolonText;
            } else if (c == '\"') {
                end = this.text.indexOf('\"', this.position + 1);
                // With no closing quote the result is null and position is left unchanged.
                if (end == -1) {
                    result = null;
                } else {
                    result = this.text.substring(this.position + 1, end);
                    if (result == null) {
                        result = "";
                    }
                    // Skips the closing quote and the one separator character after it.
                    this.position = end + 2;
                }
            } else {
                end = this.text.indexOf(WanCarrierServiceImpl.comma, this.position);
                if (end == -1) {
                    // The last unquoted field runs to the end of the text, which then ends
                    // hasNext.
                    result = this.text.substring(this.position);
                    this.position = this.text.length();
                } else {
                    result = this.text.substring(this.position, end);
                    this.position = end + 1;
                }
            }
            return result;
        }
    }

    private static final Logger log = Logger.getInstance("WanCarrierServiceImpl");
    private static final LogEvent mcsdReportBadInfo = new LogEvent("MCSDReportBad", new String[]{"report"});
    private static final char comma = ',';
    private static final String semicolonText = ";";
    private static final char semicolon = ';';
    private static final int initialState = 0;
    /**
     * Maps a report's leading integer to a status: 0 UNKNOWN, 1 AVAILABLE, 2 CURRENT, 3 FORBIDDEN.
     * parseCarrierList rejects indexes outside 0..3.
     */
    private static CarrierStatus[] carrierMap;
    private final Platform pl;
    private final CarrierSelection service;
    private List listeners = new ArrayList();
    private boolean open;
    /**
     * Last connection state from onOpenStateChange; open expects 1 and close expects 0.
     */
    private int openResult;
    private int status;
    private String report;
    /**
     * Handshake flag: a blocking method clears it before its request, and either callback sets it
     * and wakes the waiter.
     */
    private boolean responseReceived;

    static {
        carrierMap = new CarrierStatus[]{CarrierStatus.UNKNOWN, CarrierStatus.AVAILABLE, CarrierStatus.CURRENT, CarrierStatus.FORBIDDEN};
    }

    public WanCarrierServiceImpl(Platform pl) {
        this.pl = pl;
        this.service = pl.getCarrierManager();
        this.open = false;
        this.service.addListener(new CarrierSelectionListener() {

            public void onCarrierReport(CarrierSelectionEvent event) {
                // Code 0 is a scan result for listeners and is not a reply to a blocked caller, so
                // responseReceived is left alone.
                if (event.getEvent() == 0) {
                    WanCarrierServiceImpl.this.handleCarrierEvent(event);
                    return;
                }
                // Locks the outer instance, the same monitor the synchronized methods wait on, so
                // notifyAll reaches them.
                synchronized (WanCarrierServiceImpl.this) {
                    WanCarrierServiceImpl.this.report = event.getReport();
                    WanCarrierServiceImpl.this.status = event.getStatus();
                    WanCarrierServiceImpl.this.responseReceived = true;
                    WanCarrierServiceImpl.this.notifyAll();
                }
            }

            public void onOpenStateChange(int connectionState) {
                synchronized (WanCarrierServiceImpl.this) {
                    WanCarrierServiceImpl.this.openResult = connectionState;
                    // An open-state reply is not a carrier query, so status is set to -1.
                    WanCarrierServiceImpl.this.status = -1;
                    WanCarrierServiceImpl.this.responseReceived = true;
                    WanCarrierServiceImpl.this.notifyAll();
                }
            }
        });
    }

    public synchronized void start() throws CarrierServiceException {
        if (!this.open) {
            throw new CarrierServiceException("Service not open", -1);
        }
        try {
            this.service.start();
        } catch (ServiceException serviceException) {
            throw new CarrierServiceException("Service Error", serviceException.getErrorCode());
        }
    }

    public synchronized void addEventListener(CarrierEventListener listener) {
        this.listeners.add(listener);
    }

    public synchronized void close() throws CarrierServiceException {
        if (!this.open) {
            throw new CarrierServiceException("Service not open", -1);
        }
        try {
            this.responseReceived = false;
            this.service.setOpen(false);
            // wait releases the monitor so the callback can enter. An interrupt is swallowed and
            // the wait goes on until a reply arrives.
            while (!this.responseReceived) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
        } catch (ServiceException serviceException) {
            throw new CarrierServiceException("Service Error", serviceException.getErrorCode());
        }
        // A close only counts when the reported state is 0; otherwise open stays true.
        if (this.openResult != 0) {
            throw new CarrierServiceException("Close Failed", this.openResult);
        }
        this.open = false;
    }

    public synchronized CarrierInfo getCarrierInfo() throws CarrierServiceException {
        if (!this.open) {
            throw new CarrierServiceException("Service not open", -1);
        }
        try {
            this.responseReceived = false;
            this.service.requestCurrentCarrier();
            while (!this.responseReceived) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
        } catch (ServiceException serviceException) {
            throw new CarrierServiceException("Service Error", serviceException.getErrorCode());
        }
        // Also covers a stale open-state reply, whose status is -1.
        if (this.status != 0) {
            throw new CarrierServiceException("Cannot get current carrier info", this.status);
        }
        // parseCarrierInfo returns null when the leading field is missing or not a number.
        CarrierInfo result = parseCarrierInfo(this.report);
        if (result == null) {
            log.failure(mcsdReportBadInfo, new String[]{this.report}, "Cannort parse MCSD info", null);
            throw new CarrierServiceException("Bad Report", -1);
        }
        return result;
    }

    public synchronized void open() throws CarrierServiceException {
        if (this.open) {
            throw new CarrierServiceException("Service already open", -1);
        }
        try {
            this.responseReceived = false;
            this.service.setOpen(true);
            while (!this.responseReceived) {
                try {
                    this.wait();
                } catch (InterruptedException e) {
                }
            }
        } catch (ServiceException serviceException) {
            throw new CarrierServiceException("Service Error", serviceException.getErrorCode());
        }
        // Any state other than 1, including 0 after a failed open, leaves the service closed.
        if (this.openResult != 1) {
            throw new CarrierServiceException("Open Failed", this.openResult);
        }
        this.open = true;
    }

    public synchronized void removeEventListener(CarrierEventListener listener) {
        this.listeners.remove(listener);
    }

    public synchronized void stop() throws CarrierServiceException {
        if (!this.open) {
            throw new CarrierServiceException("Service not open", -1);
        }
        try {
            this.service.stop();
        } catch (ServiceException serviceException) {
            throw new CarrierServiceException("Service Error", serviceException.getErrorCode());
        }
    }

    public synchronized void setCarrier(String carrierString) throws CarrierServiceException {
        if (!this.open) {
            throw new CarrierServiceException("Service not open", -1);
        }
        try {
            // A null carrier string clears the selection rather than setting one.
            if (carrierString == null) {
                this.service.clearCarrier();
            } else {
                this.service.setCarrier(carrierString);
            }
        } catch (ServiceException serviceException) {
            throw new CarrierServiceException("Service Error", serviceException.getErrorCode());
        }
    }

    /**
     * Runs with the monitor held by handleCarrierEvent. An exception from one listener is logged
     * and the rest are still called.
     */
    private void notifyListeners(CarrierScanEvent event) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            try {
                ((CarrierEventListener) it.next()).onCarrierEvent(event);
            } catch (Exception e) {
                log.exception(Logger.GENERAL_EVENT, null, "Exception during event callback", e);
            }
        }
    }

    private synchronized void handleCarrierEvent(CarrierSelectionEvent event) {
        int status = event.getStatus();
        // A failed scan is sent as type 1 with the error status and no carriers.
        if (status != 0) {
            notifyListeners(new CarrierScanEvent(1, status, null));
            return;
        }
        // The array is null when any record is malformed, and that null is still delivered in a
        // type 0 event.
        CarrierInfo[] carriers = parseCarrierList(event.getReport());
        notifyListeners(new CarrierScanEvent(0, initialState, carriers));
    }

    /**
     * Reads records of seven tokens: status index, three fields joined into secondaryInfo,
     * provider name, carrier name and one more name. For example, 2,"a","b","c","Prov","Name","X"
     * gives CURRENT, secondaryInfo "a,b,c" and name "Prov". ";" tokens between records are
     * skipped.
     */
    private CarrierInfo[] parseCarrierList(String data) {
        List result = new ArrayList();
        CsvTokenParser st = new CsvTokenParser(data);
        StringBuffer b = new StringBuffer();
        while (true) {
            if (st.hasNext()) {
                String token = st.next();
                if (!semicolonText.equals(token)) {
                    int carrier = -1;
                    try {
                        carrier = Integer.parseInt(token);
                        // An out-of-range index rejects the whole list, as a non-numeric index
                        // does through the catch below.
                        if (carrier < 0 || carrier >= carrierMap.length) {
                            return null;
                        }
                        token = st.next();
                        // The three fields are joined with commas without their quotes; the buffer
                        // is reset after each record.
                        b.append(token).append(comma);
                        b.append(st.next()).append(comma);
                        b.append(st.next());
                        String secondaryInfo = b.toString();
                        b.setLength(0);
                        String servProviderName = st.next();
                        String carrierName = st.next();
                        // The name falls back in order to the carrier name, then the seventh
                        // token, then secondaryInfo, whenever the previous choice is null or
                        // empty.
                        if (servProviderName == null || servProviderName.length() == 0) {
                            servProviderName = carrierName;
                        }
                        token = st.next();
                        if (servProviderName == null || servProviderName.length() == 0) {
                            servProviderName = token;
                        }
                        if (servProviderName == null || servProviderName.length() == 0) {
                            servProviderName = secondaryInfo;
                        }
                        result.add(new CarrierInfo(carrierMap[carrier], secondaryInfo, servProviderName));
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }
            } else {
                return (CarrierInfo[]) result.toArray(new CarrierInfo[result.size()]);
            }
        }
    }

    /**
     * Parses a single current-carrier report by comma positions. For 1,"310","260","2","Prov": i
     * is 1, giving carrier 1; j is 7, lastComma 13 and k 17. secondaryInfo is "310","260","2" and
     * the name starts at k+2 = 19, giving Prov.
     */
    private CarrierInfo parseCarrierInfo(String data) {
        int carrier = -1;
        int i;
        int j;
        int k;
        i = data.indexOf(comma);
        if (i == -1) {
            return null;
        }
        // The post-increment moves i past the first comma, to the start of secondaryInfo.
        String carrierString = data.substring(initialState, i++);
        try {
            carrier = Integer.parseInt(carrierString);
        } catch (NumberFormatException e) {
            return null;
        }
        j = data.indexOf(comma, i);
        int lastComma = data.indexOf(comma, j + 1);
        k = data.indexOf(comma, lastComma + 1);
        // Unlike parseCarrierList, this secondaryInfo keeps the quotes and commas of its three
        // fields.
        String secondaryInfo = data.substring(i, k);
        int lastQuote = data.indexOf('\"', k + 2);
        // k+2 skips the comma and the opening quote; the name ends at the next quote.
        String name = data.substring(k + 2, lastQuote);
        if (name == null || name.length() == 0) {
            name = secondaryInfo;
        }
        return new CarrierInfo(carrier, secondaryInfo, name);
    }
}
