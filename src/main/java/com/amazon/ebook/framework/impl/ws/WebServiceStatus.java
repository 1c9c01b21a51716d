package com.amazon.ebook.framework.impl.ws;

import com.amazon.ebook.framework.device.comm.ws.StatusChange;
import com.amazon.ebook.framework.device.comm.ws.TransferStatus;

/**
 * WebServiceStatus is a simple implementation of the StatusChange interface.
 */
public class WebServiceStatus implements StatusChange, com.amazon.ebook.framework.device.comm.ws.WebServicesEvent
{
    /**
     * Fixed at construction; there is no setter.
     */
    private TransferStatus status;
    
    
    /**
     * Creates a status change for the given status.
     * 
     * @param status TransferStatus
     */
    public WebServiceStatus(TransferStatus status)
    {
        this.status = status;
    }
    
    /** 
     * @see com.amazon.ebook.framework.device.comm.ws.StatusChange#getStatus()
     */
    public TransferStatus getStatus()
    {
        return status;
    }

}
