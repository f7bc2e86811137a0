// Stand-in for the EJS library, written for this project from its calls; not that library's code.
package org.colos.ejs.library.control.displayejs;

import java.awt.BasicStroke;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveArrow;

/** An arrow from (x, y) to (x+sizex, y+sizey). */
public class ControlArrow extends ControlElement {
  private final InteractiveArrow arrow = new InteractiveArrow();

  public Object getObject() { return arrow; }

  protected void apply(String name, Object value) { set(arrow, name, value); }

  /** Sets one property of an arrow, here or in a set of arrows. */
  static void set(InteractiveArrow arrow, String name, Object value) {
    switch (name) {
      case "x" -> arrow.x = num(value);
      case "y" -> arrow.y = num(value);
      case "sizex" -> arrow.sizex = num(value);
      case "sizey" -> arrow.sizey = num(value);
      case "scalex" -> arrow.scalex = num(value);
      case "scaley" -> arrow.scaley = num(value);
      case "visible" -> arrow.visible = bool(value);
      case "color" -> arrow.color = color(value);
      case "stroke" -> arrow.stroke = new BasicStroke((float) num(value));
      default -> { }
    }
  }
}
