// Stand-in for the OSP library, written for this project from its calls; not that library's code.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

/** Something a drawing panel draws, in world coordinates. */
public interface Drawable {
  void draw(DrawingPanel2D panel, Graphics2D g);

  /** Whether the world point lies on it, for the mouse. */
  default boolean contains(double x, double y) { return false; }
}
