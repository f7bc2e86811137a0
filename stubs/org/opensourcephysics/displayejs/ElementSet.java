// Stand-in for the OSP library, written for this project from its calls; not that library's code.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A set of arrows drawn together. */
public class ElementSet implements Drawable {
  public InteractiveArrow[] elements = new InteractiveArrow[0];

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    for (InteractiveArrow _arrow : elements) _arrow.draw(panel, g);
  }
}
