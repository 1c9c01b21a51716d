package com.amazon.ebook.framework.gui.overlays;

/**
 * The view of a Feature: the content shown above its buttons.
 */
public abstract class FeatureView extends OverlayContent {
}
