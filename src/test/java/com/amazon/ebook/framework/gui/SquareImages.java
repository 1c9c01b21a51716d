package com.amazon.ebook.framework.gui;

import java.awt.Dimension;
import java.awt.Graphics;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/**
 * The device's image factory for tests off the device: every image is 1x1 and draws nothing. As a rule,
 * it is the shared factory while each test runs, and the former one is put back after it.
 */
public class SquareImages extends UIImageFactory implements TestRule {

    public Statement apply(final Statement test, Description description) {
        return new Statement() {
            public void evaluate() throws Throwable {
                UIImageFactory former = instance;
                instance = SquareImages.this;
                try {
                    test.evaluate();
                } finally {
                    instance = former;
                }
            }
        };
    }

    public boolean hasImage(String imageName) {
        return true;
    }

    public void drawImage(String imageName, Graphics canvas, int x, int y) {
    }

    public Dimension getImageSize(String imageName) {
        return new Dimension(1, 1);
    }
}
