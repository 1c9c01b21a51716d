/*
 * Builds a settings button that opens a bounded popup menu of its menu actions when pressed. The
 * constructor registers a send-feedback entry, and addSpoilersAction may later put a spoiler
 * toggle in front of it. The shared actions list is read each time the menu opens, so entries
 * added after construction still appear. Before each showing, every action refreshes its label and
 * gets a test ID derived from that label, so the spoiler entry's text tracks the current spoiler
 * state.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui;

import com.amazon.ebook.booklet.reader.plugin.xray.ui.dialog.feedback.SendFeedbackDialogController;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.selector.BoundedMenu;
import com.amazon.ebook.booklet.reader.plugin.xray.util.spoilers.SpoilerUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;

public class XraySettingsButton extends JButton {
  /**
   * Actions for the menu
   */
  private final List actions;
  /**
   * Created at most once by addSpoilersAction and null until then; the null check there keeps
   * repeated calls from adding a second toggle.
   */
  private AbstractAction spoilerAction;

  final Context context;
  final ResourceLoader resources;

  public XraySettingsButton(Context context, Dimension d) {
    this.context = context;
    resources = context.getResourceLoader();
    actions = new ArrayList();

    MenuAction sendFeedbackAction = new MenuAction(resources.getString("sendfeedback.title")) {
      public void actionPerformed(ActionEvent e) {
        new SendFeedbackDialogController(resources).showDialog();
      }

      // The feedback label never changes, so there is nothing to refresh.
      public void refreshName() {}
    };
    actions.add(sendFeedbackAction);

    // A fresh BoundedMenu is built on every press, so each opening reflects the current contents
    // of actions and their current labels.
    AbstractAction menuAction = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
        BoundedMenu boundedMenu =
            new BoundedMenu(context.getAppId(), resources.getOrientedRectangle("dialog.bounds"));
        int offset = resources.getInt("xray.margin.medium");
        int placeholderSize = resources.getInt("xray.setting.button.gap");
        boundedMenu.setOffsets(offset, placeholderSize);

        for (int i = 0; i < actions.size(); i++) {
          MenuAction action = (MenuAction) actions.get(i);
          action.refreshName();
          // The test ID is the current label with spaces turned into underscores, e.g. a name "Ab
          // Cd" gives "Settings_Action_Ab_Cd"; it is recomputed after refreshName so it follows
          // label changes.
          action.putValue("lab126TestID", "Settings_Action_"
              + StringUtil.replace((String) action.getValue(Action.NAME), " ", "_"));

          boundedMenu.addAction(action).setFont(resources.getFont("xray.menu.item.font"));
        }

        // The menu is anchored at the component that fired the event, which is this button.
        boundedMenu.showAt((Component) e.getSource());
      }
    };

    setName("Settings_Button");
    setAction(menuAction);
    setIcon(context.getIconFactory().getSettingsIcon(false));
    setPressedIcon(context.getIconFactory().getSettingsIcon(true));
    setBorder(null);

    ReaderAccessibilityUtils.setAccessibilityInfo(this, Boolean.TRUE, "button",
        resources.getString("xray.settings.button.label"),
        ReaderAccessibilityUtils.DEFAULT_FLAGS);

    // Shrink the given size by the configured gap before applying it
    int gap = resources.getInt("xray.setting.xor.gap");
    // The caller's Dimension is changed in place: width loses two gaps and height four, e.g.
    // 100x100 with a gap of 5 becomes 90x80.
    d.setSize(d.width - gap * 2, d.height - gap * 4);
    // Setting preferred, maximum, minimum and actual size to the same value pins the button to
    // that size under any layout manager.
    setPreferredSize(d);
    setMaximumSize(d);
    setMinimumSize(d);
    setSize(d);
  }

  public void addSpoilersAction() {
    if (spoilerAction == null) {
      // The initial label offers the opposite of the current state: when spoilers are showing it
      // offers to hide them, otherwise to show them.
      spoilerAction = new MenuAction(
          resources.getString(SpoilerUtil.getInstance().isShowingSpoilers(context.getBookId())
              ? "xray.hide.spoilers" : "xray.show.spoilers")) {
        public void actionPerformed(ActionEvent e) {
          // Toggles by negating the current state for this book, then asks the context to redraw
          // so the view reflects the new setting.
          SpoilerUtil.getInstance().saveShowingSpoilers(
              !SpoilerUtil.getInstance().isShowingSpoilers(context.getBookId()));
          context.refreshView();
        }

        public void refreshName() {
          putValue(
              NAME,
              resources.getString(SpoilerUtil.getInstance().isShowingSpoilers(context.getBookId())
                  ? "xray.hide.spoilers" : "xray.show.spoilers"));
        }
      };

      // Inserted at index 0 so the spoiler toggle sits above the feedback entry.
      actions.add(0, spoilerAction);
    }
  }

  /**
   * Menu entries must implement refreshName, which the menu action calls on each entry before
   * every display.
   */
  abstract class MenuAction extends AbstractAction {
    public MenuAction(String name) {
      super(name);
    }

    public abstract void refreshName();
  }
}
