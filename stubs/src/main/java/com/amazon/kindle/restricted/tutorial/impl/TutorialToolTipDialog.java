// Stand-in: TODO
package com.amazon.kindle.restricted.tutorial.impl;

public class TutorialToolTipDialog {
}
