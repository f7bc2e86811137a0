// Stand-in for the EJS library, written for this project from its calls; not that library's code.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/** A trace of (x, y): a point is added at each refresh while active. */
public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();
  private double x = 0.0, y = 0.0;
  private boolean active = true, connected = true;

  public Object getObject() { return trace; }

  protected void apply(String name, Object value) {
    switch (name) {
      case "x" -> x = num(value);
      case "y" -> y = num(value);
      case "maxpoints" -> trace.maxpoints = (int) num(value);
      case "active" -> active = bool(value);
      case "norepeat" -> trace.norepeat = bool(value);
      case "connected" -> connected = bool(value);
      case "color" -> trace.color = color(value);
      default -> { }
    }
  }

  protected void refresh() {
    super.refresh();
    if (active) trace.addPoint(x, y, connected);
  }

  public void reset() { trace.clear(); }
}
