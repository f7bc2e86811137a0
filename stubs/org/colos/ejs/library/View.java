// Stand-in for the EJS library, written for this project from its calls; not that library's code.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/** What a simulation holds of its view. */
public interface View {
  ControlElement getElement(String name);
  void reset();
  void update();
}
