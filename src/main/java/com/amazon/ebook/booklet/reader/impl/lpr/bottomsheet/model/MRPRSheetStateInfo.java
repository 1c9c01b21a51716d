/*
 * Value holder for one location shown on the sheet: title, date, position, the model state it
 * belongs to and, for the MRPR, the device name. State handlers build a new one on each
 * getStateInfo call, and the model gathers them into a map keyed by state.
 */
package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model;

import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.util.Date;

public class MRPRSheetStateInfo {
    private String mBookTitle;
    private Date mDate;
    private Position mPage;
    MrprSheetModelState state;
    /** Name of the device that read here; null for this device. */
    private String mDeviceName;

    /**
     * Delegates to the four-argument constructor, then sets the name. Built through the other
     * constructor, mDeviceName stays null.
     */
    public MRPRSheetStateInfo(String bookTitle, Date date, Position page, MrprSheetModelState state, String deviceName){
        this(bookTitle, date, page, state);
        this.mDeviceName = deviceName;
    }

    public MRPRSheetStateInfo(String bookTitle, Date date, Position page, MrprSheetModelState state){
        this.mBookTitle = bookTitle;
        this.mDate = date;
        this.mPage = page;
        this.state = state;
    }

    public MrprSheetModelState getState() {
        return state;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public Date getDate(){
        return mDate;
    }

    public Position getPosition() {
        return mPage;
    }

    public String getBookTitle() {
        return mBookTitle;
    }

    @Override
    public String toString(){
        // Relies on each field's own toString; null fields print as "null".
        return "Read " + mPage + " in " + mBookTitle + " @ " + mDate + " ( " + state + " )";
    }

}
