package com.amazon.ebook.framework.service;

/**
 * The customer service settings (phone numbers and the like) of the device's marketplace.
 */
public class CustomerServiceConfig extends ConfigService {
}
