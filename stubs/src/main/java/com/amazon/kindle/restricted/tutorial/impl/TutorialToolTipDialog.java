// Stand-in for the device's tutorial host API (tutorial.impl): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.tutorial.impl;

public class TutorialToolTipDialog {
}
