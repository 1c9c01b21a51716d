package com.amazon.ebook.framework.service.comm.wan;

/**
 * The WAN carrier service (carrier selection and its events).
 */
public interface WanCarrierService {
}
