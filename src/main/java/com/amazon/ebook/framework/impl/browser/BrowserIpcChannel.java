package com.amazon.ebook.framework.impl.browser;

import com.amazon.ebook.util.log.Logger;

import edu.emory.mathcs.backport.java.util.concurrent.LinkedBlockingQueue;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * This serves as a communication channel between client channel (sdk process) and server channel (browser process)
 * The underlying communcation is AF_INET socket. Class supports both synchronous and asynchronous inter-process
 * communication. <code>dispatch()</code> blocks until the reply comes back for a synchronous event, and returns as
 * soon as the event is sent for an asynchronous one.
 * Main functional blocks of class:
 *  1. Connection (connect() and disconnect())
 *  2. Transport(sending and receiving events). 'event' is represented via BrowserIpcEvent
 *  3. Event handler thread  which processes events based on onEvent2() implemented in dervied class
 *  4. Error handling capabilities(when connection or transport fails)
 */
abstract class BrowserIpcChannel {
    protected static final Logger LOG = Logger.getInstance("BrowserIpcChannel");

    public static final int PORT = 8784;
    public static final int RETRY_DELAY_MS = 500; // millis

    /**
     * Replaced on every connect; the streams below always wrap the current socket and are nulled
     * together with it in disconnect().
     */
    private Socket socket;
    private DataInputStream inputStream;
    private DataOutputStream outputStream;

    /**
     * Synchronous events awaiting a reply, matched by syncId in the reader thread; every access
     * holds the list's own monitor.
     */
    private LinkedList pendingReplies;
    /**
     * Filled by the reader thread (and by connect) and drained by the handler thread, so
     * onEvent2() never runs on the reader thread.
     */
    private LinkedBlockingQueue eventQueue;

    private Thread readerThread = new ReaderThread();
    private Thread handlerThread = new HandlerThread();

    private volatile boolean closing;

    /**
     * Static, so writes from all channel instances are serialized, not just writes on this one; it
     * keeps each length prefix next to its payload.
     */
    private static Object writeLock = new Object();

    private final Object reconnectLock = new Object();

    public BrowserIpcChannel() {
        pendingReplies = new LinkedList();
        eventQueue = new LinkedBlockingQueue();
    }

    /**
     * Blocks until the first connection succeeds or the calling thread is interrupted; connect()
     * queues the "connected" event before the handler thread starts.
     */
    public void start() {
        closing = false;
        // Open the socket connection
        connect(true);
        if (closing) {
            return;
        }

        // In case of handler disconnect, both threads will exit and stop() must be called.
        // So if this instance is restarted, the threads are recreated.
        if (readerThread == null) {
            readerThread = new ReaderThread();
        }
        if (handlerThread == null) {
            handlerThread = new HandlerThread();
        }

        // Start reader and handler threads
        readerThread.start();
        handlerThread.start();
    }

    /**
     * A second call while closing is a no-op. If the caller is interrupted during join(), the
     * thread fields stay non-null, and a later start() would then call start() on a used Thread.
     */
    public synchronized void stop() {
        if (!closing) {
            try {
                // Set closing flag, and close the socket
                closing = true;
                disconnect();

                // Interrupt the threads
                readerThread.interrupt();
                handlerThread.interrupt();

                // Wait for them to terminate
                readerThread.join();
                handlerThread.join();

                // Set them to null, so a new thread is created upon next start
                readerThread = null;
                handlerThread = null;
            } catch (InterruptedException ex) {
                LOG.error("Discard interrupted", ex);
            }
        }
    }

    /**
     * With isBlock true this retries every RETRY_DELAY_MS until connected or closing; with false a
     * failed attempt throws at once. An interrupt during the retry sleep sets closing, which also
     * ends both worker loops.
     */
    protected void connect(boolean isBlock) {
        try {
            while (!closing) {
                try {
                    LOG.debug("Trying to connect...");
                    socket = new Socket("localhost", PORT);
                    inputStream = new DataInputStream(socket.getInputStream());
                    outputStream = new DataOutputStream(socket.getOutputStream());
                    LOG.info("Connected");
                    // add the CONNECTED event to signal the handler thread that we've just connected
                    eventQueue.put(new BrowserIpcEvent("connected", 0, false));
                    break;
                }
                catch (IOException ex) {
                    if (isBlock) { // Try again
                        Thread.sleep(RETRY_DELAY_MS);
                        continue;
                    } else { // Give up
                        throw new RuntimeException("Failed to connect to WebRenderingService", ex);
                    }
                }
            }
        } catch (InterruptedException ex) {
            closing = true;
        }
    }

    /**
     * Safe to call twice: each resource is nulled after closing, and the queue and reply cleanup
     * runs only while a socket was still set.
     */
    protected void disconnect() {
        // Close input stream
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ex) {
                LOG.error("Failed to close input stream", ex);
            }
            inputStream = null;
        }

        // Close output stream
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException ex) {
                LOG.error("Failed to close output stream", ex);
            }
            outputStream = null;
        }

        // Close socket
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ex) {
                LOG.error("Failed to close socket", ex);
            }
            socket = null;

            // Drop queued events and fail pending replies
            eventQueue.clear();
            synchronized (pendingReplies) {
                while (!pendingReplies.isEmpty()) {
                    BrowserIpcEvent event = (BrowserIpcEvent) pendingReplies.removeFirst();
                    // Wakes each waiting dispatch() with an error, so it throws "Disconnected" at
                    // once instead of waiting for TIMEOUT_MS.
                    event.putString(BrowserIpcEvent.DISPATCH_ERROR, "Disconnected");
                    event.signalReply();
                }
            }
        }
    }

    /**
     * Called from the reader thread, the handler thread and dispatch(); reconnectLock makes one
     * thread at a time disconnect and reconnect.
     */
    private void reconnect() {
        synchronized (reconnectLock) {
            disconnect();
            if (!closing) {
                connect(true);
            }
        }
    }

    private void send(BrowserIpcEvent event) throws IOException {
        LOG.debug("Sending " + event);
        byte[] data = event.serialize();
        // send the length followed by the data
        synchronized (writeLock) {
            outputStream.writeInt(data.length);
            outputStream.write(data);
        }
    }

    private BrowserIpcEvent receive() throws IOException {
        BrowserIpcEvent event;

        int length = inputStream.readInt();
        // A negative length cannot be a real frame; throwing makes the reader thread reconnect.
        if (length < 0) {
            throw new IOException("Invalid event length " + length);
        }
        byte[] data = readData(length);
        event = new BrowserIpcEvent(data);

        LOG.debug("Received " + (event.getSource() == BrowserIpcEvent.SOURCE_CLIENT ? "response to " : "")
                + event);
        return event;
    }

    private byte[] readData(int length) throws IOException {
        // read in chunks so memory grows only as data actually arrives
        byte[] buffer = new byte[Math.min(length, 8192)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(buffer.length);
        int remaining = length;
        while (remaining > 0) {
            int count = Math.min(remaining, buffer.length);
            inputStream.readFully(buffer, 0, count);
            out.write(buffer, 0, count);
            remaining -= count;
        }
        return out.toByteArray();
    }

    /**
     * The synchronous event joins the reply list before it is sent, so a fast reply is never read
     * while the list is still empty.
     */
    public void dispatch(BrowserIpcEvent event) {
        try {
            if (!event.isSynchronous()) {
                // Fully async - block only until the message is dispatched
                send(event);
            } else {
                // Block until reply comes back.
                // So add the event to the reply list, dispatch it, and finally wait for reply
                synchronized (pendingReplies) {
                    pendingReplies.add(event);
                }
                send(event);
                event.waitForReply();
            }
        } catch (IOException ex) {
            LOG.error("Failed to dispatch " + event, ex);
            reconnect();
        } catch (RuntimeException ex) {
            synchronized (pendingReplies) {
                LOG.error("Removing event " + event + " from reply list due to exception", ex);
                pendingReplies.remove(event);
            }
        }
    }

    protected abstract void onEvent(BrowserIpcEvent event);

    /** Handles an event taken from the queue (onEvent). */
    protected void onEvent2(BrowserIpcEvent event) {
        onEvent(event);
    }

    /**
     * Thread for reading incoming data. Events from the other side are added to the queue,
     * replies are matched against the reply list.
     */
    class ReaderThread extends Thread {

        private ReaderThread() {
            super("IpcClient.ReaderThread");
        }

        public void run() {
            while (!closing) {
                try {
                    BrowserIpcEvent event = receive();
                    // Anything not from the server is treated as a reply to a synchronous event
                    // sent from this side.
                    if (event.getSource() == BrowserIpcEvent.SOURCE_SERVER) {
                        // Event from the other side - queue it for the handler thread
                        eventQueue.put(event);
                    } else {
                        // Reply to a dispatched synchronous event
                        synchronized (pendingReplies) {
                            // Search for the corresponding event in the dispatch list
                            boolean isFound = false;
                            Iterator iterator = pendingReplies.iterator();
                            while (iterator.hasNext()) {
                                BrowserIpcEvent expectedEvent = (BrowserIpcEvent) iterator.next();
                                // syncIds come from one counter per process, so at most one
                                // pending event matches.
                                if (expectedEvent.getSyncId() == event.getSyncId()) {
                                    iterator.remove();

                                    // Copy event data to the original event and notify calling thread
                                    expectedEvent.copyParamsFrom(event);
                                    expectedEvent.signalReply();

                                    isFound = true;
                                    break;
                                }
                            }
                            if (!isFound) {
                                // This should never happen!
                                LOG.warn("Ignored unexpected event " + event);
                            }
                        }
                    }
                } catch (Exception ex) {
                    if (closing) {
                        // Ok, the IPC channel is closing
                        LOG.info("Interrupted reader thread as we're discarding IpcChannel");
                    } else {
                        // This shouldn't happen normally
                        LOG.error("Exception in reader thread", ex);
                    }
                    reconnect();
                }
            }
            LOG.info("Exiting reader thread");
        }
    }

    /**
     * Handler thread - takes events from the queue and calls onEvent2() on them.
     * After onEvent2() is called on a synchronous event, it returns back the
     * response to the source.
     */
    class HandlerThread extends Thread {

        private HandlerThread() {
            super("IpcClient.HandlerThread");
        }

        public void run() {
            while (!closing) {
                try {
                    BrowserIpcEvent event = (BrowserIpcEvent) eventQueue.take();
                    LOG.debug("Handling " + event);
                    try {
                        onEvent2(event);
                    } catch (Exception ex) {
                        LOG.error("Exception caught when calling onEvent()", ex);
                        event.putString(BrowserIpcEvent.DISPATCH_ERROR, ex.getMessage());
                    }
                    // Send back the response, if requested
                    if (event.isSynchronous() && event.getSource() == BrowserIpcEvent.SOURCE_SERVER) {
                        send(event);
                    }
                } catch (InterruptedException ex) {
                    // Ok, the IPC channel is closing
                    disconnect();
                    closing = true;
                } catch (Exception ex) {
                    // This shouldn't happen normally
                    LOG.error("Exception in handler thread", ex);
                    reconnect();
                }
            }
            LOG.info("Exiting handler thread");
        }
    }
}
