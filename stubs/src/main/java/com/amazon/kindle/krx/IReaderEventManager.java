// Stand-in for the device's reader extension SDK (the host reader's plug-in API): registers handlers of reader events.
package com.amazon.kindle.krx;

/**
 * Registers handlers of reader events (book opened, closed, shown, navigated, rendered). The names
 * are short overloads, and which one registers depends on the handler: callers use
 * a/b to add/remove render and navigation handlers, a/c to add/remove book open/close handlers, and
 * c/d to add/remove the navigation handlers of views (c removes a book open handler, adds any other).
 */
public interface IReaderEventManager {
    void a(Object handler);
    void b(Object handler);
    void c(Object handler);
    void d(Object handler);
}
