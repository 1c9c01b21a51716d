package com.amazon.ebook.addressbook.sqlite;

import java.util.Date;

/**
 * Data object representing an email address.
 */
public class EmailAddress
{
    /**
     * Primary key assigned by the database. It is used by remove and by incrementing the sent
     * counter.
     */
    private int id;

    private String emailAddress;

    private int sentCounter;

    /**
     * Set to the current time by updateEmailAddress before the row is written.
     */
    private Date lastReferenced;

    private Date dateCreate;

    /**
     * Sets the uniques identifier.
     * 
     * @param id
     */
    protected void setId(int id)
    {
        this.id = id;
    }

    /**
     * Gets the uniques identifier.
     * 
     * @return uniques identifier of this entry.
     */
    public int getId()
    {
        return id;
    }

    /**
     * Sets the email address.
     * 
     * @param address
     */
    public void setEmailAddress(String address)
    {
        emailAddress = address;
    }

    /**
     * Gets email address.
     * 
     * @return email address.
     */
    public String getEmailAddress()
    {
        return emailAddress;
    }

    /**
     * Sets the number of times an email was sent to this address.
     * 
     * @param counter
     */
    protected void setSentCounter(int counter)
    {
        this.sentCounter = counter;
    }

    /**
     * Gets the number of times an email was sent to this address.
     * 
     * @return sentCounter
     */
    public int getSentCounter()
    {
        return sentCounter;
    }

    /**
     * Gets the date when this email address was last referenced.
     * 
     * @return lastReferenced
     */
    public Date getLastReferenced()
    {
        return lastReferenced;
    }

    /**
     * Sets the date when the email address was last referenced.
     * 
     * @param date
     */
    protected void setLastReferenced(Date date)
    {
        lastReferenced = date;
    }

    /**
     * Gets the date when this email address was first created.
     * 
     * @return dateCreate
     */
    public Date getDateCreate()
    {
        return dateCreate;
    }

    /**
     * Sets the date when the email address was first created.
     * 
     * @param date
     */
    protected void setDateCreate(Date date)
    {
        dateCreate = date;
    }

}
