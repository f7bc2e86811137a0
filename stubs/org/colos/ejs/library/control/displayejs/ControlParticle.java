// Stand-in for the EJS library, written for this project from its calls; not that library's code.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

/** A rectangle centred on x, y, of sizex by sizey. */
public class ControlParticle extends ControlElement {
  private final InteractiveParticle particle = new InteractiveParticle();

  public Object getObject() { return particle; }

  protected void apply(String name, Object value) {
    switch (name) {
      case "x" -> particle.x = num(value);
      case "y" -> particle.y = num(value);
      case "sizex" -> particle.sizex = num(value);
      case "sizey" -> particle.sizey = num(value);
      case "color" -> particle.color = color(value);
      case "secondaryColor" -> particle.secondaryColor = color(value);
      default -> { }
    }
  }
}
