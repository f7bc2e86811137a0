// Stand-in for the EJS library, written for this project from its calls; not that library's code.
package org.colos.ejs.library.control.automaticcontrol;

import java.awt.BasicStroke;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.automaticcontrol.Tank;

/** A tank of liquid; x and y are the middle of its bottom. */
public class ControlTank extends ControlElement {
  private final Tank tank = new Tank();

  public Object getObject() { return tank; }

  protected void apply(String name, Object value) {
    switch (name) {
      case "x" -> tank.x = num(value);
      case "y" -> tank.y = num(value);
      case "width" -> tank.width = num(value);
      case "height" -> tank.height = num(value);
      case "level" -> tank.level = num(value);
      case "fillColor" -> tank.fillColor = color(value);
      case "stroke" -> tank.stroke = new BasicStroke((float) num(value));
      default -> { }
    }
  }
}
