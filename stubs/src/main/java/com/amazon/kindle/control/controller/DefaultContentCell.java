// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.controller;

public class DefaultContentCell extends com.amazon.kindle.apps.content.view.ContentCell {
}
