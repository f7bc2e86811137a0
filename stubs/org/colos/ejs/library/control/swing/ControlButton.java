// Stand-in for the EJS library, written for this project from its calls; not that library's code.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button that runs its action. */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(e -> fire("action")); }

  public Object getObject() { return button; }

  protected void apply(String name, Object value) {
    switch (name) {
      case "text" -> button.setText((String) value);
      case "enabled" -> button.setEnabled(bool(value));
      default -> { }
    }
  }
}
