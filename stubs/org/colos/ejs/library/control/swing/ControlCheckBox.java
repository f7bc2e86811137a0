// Stand-in for the EJS library, written for this project from its calls; not that library's code.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/** A check box bound to a boolean variable. */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox checkBox = new JCheckBox();

  public ControlCheckBox() {
    checkBox.addActionListener(e -> {
      change("variable", checkBox.isSelected());
      fire("action");
    });
  }

  public Object getObject() { return checkBox; }

  protected void apply(String name, Object value) {
    switch (name) {
      case "variable" -> checkBox.setSelected(bool(value));
      case "text" -> checkBox.setText((String) value);
      default -> { }
    }
  }
}
