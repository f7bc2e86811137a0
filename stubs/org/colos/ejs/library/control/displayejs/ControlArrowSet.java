// Stand-in for the EJS library, written for this project from its calls; not that library's code.
package org.colos.ejs.library.control.displayejs;

import java.lang.reflect.Array;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;

/** elementnumber arrows; a property's value is an array, one entry per arrow, or one for all. */
public class ControlArrowSet extends ControlElement {
  private final ElementSet set = new ElementSet();

  public Object getObject() { return set; }

  protected void apply(String name, Object value) {
    if (name.equals("elementnumber")) {
      set.elements = new InteractiveArrow[(int) num(value)];
      for (int i = 0; i < set.elements.length; i++) set.elements[i] = new InteractiveArrow();
      return;
    }
    for (int i = 0; i < set.elements.length; i++) {
      ControlArrow.set(set.elements[i], name, value.getClass().isArray() ? Array.get(value, i) : value);
    }
  }
}
