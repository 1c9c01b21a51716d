package com.amazon.ebook.framework.ad.controller;

import com.amazon.ebook.framework.ad.rotation.RotationController;

import java.util.Set;

/**
 * A rotation controller driven by rotation times: its priority is its type, resume starts and
 * pause stops it.
 */
public interface AdRotationController extends RotationController {

    int getPriority();

    void resume();

    void pause();

    void registerRotationTimes(Set rotationTimes, Long rotationWindow);

    /**
     * The type is the priority, so two controllers with one priority share a type.
     */
    default int getType() { return getPriority(); }

    /**
     * Starting and stopping only delegate to resume and pause.
     */
    default void start() { resume(); }

    default void stop() { pause(); }

    default void setRotationTimes(Set rotationTimes, Long rotationWindow) { registerRotationTimes(rotationTimes, rotationWindow); }
}
