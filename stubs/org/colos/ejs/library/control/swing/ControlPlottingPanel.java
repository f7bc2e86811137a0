// Stand-in for the EJS library, written for this project from its calls; not that library's code.
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A drawing panel with axes and a title, for traces. */
public class ControlPlottingPanel extends ControlDrawingPanel {
  public ControlPlottingPanel() { super(new PlottingPanel2D()); }

  protected void apply(String name, Object value) {
    if (name.equals("title")) ((PlottingPanel2D) panel).title = (String) value;
    else super.apply(name, value);
  }
}
