package com.amazon.ebook.pl.service;

/**
 * The state of a device service process as the process monitor reports it.
 */
public enum ServiceStatus {
    STARTING, RUNNING, STOPPING, STOPPED, DISABLED, NOT_AVAILABLE
}
