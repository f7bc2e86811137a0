// Stand-in for the EJS library, written for this project from its calls; not that library's code.
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/** A panel; its children are placed by its layout and their position. */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  public Object getObject() { return panel; }

  protected void apply(String name, Object value) {
    if (name.equals("layout")) panel.setLayout(layout(panel, (String) value));
  }
}
