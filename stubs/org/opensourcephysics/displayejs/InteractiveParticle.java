// Stand-in for the OSP library, written for this project from its calls; not that library's code.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A rectangle of sizex by sizey centred on x, y: filled with secondaryColor, edged with color. */
public class InteractiveParticle implements Drawable {
  public double x = 0.0, y = 0.0, sizex = 1.0, sizey = 1.0;
  public Color color = Color.black, secondaryColor = Color.gray;

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double _left = panel.xToPix(x - sizex / 2), _top = panel.yToPix(y + sizey / 2);
    Rectangle2D _box = new Rectangle2D.Double(_left, _top, panel.xToPix(x + sizex / 2) - _left, panel.yToPix(y - sizey / 2) - _top);
    g.setColor(secondaryColor);
    g.fill(_box);
    g.setColor(color);
    g.draw(_box);
  }

  public boolean contains(double x, double y) {
    return Math.abs(x - this.x) <= sizex / 2 && Math.abs(y - this.y) <= sizey / 2;
  }
}
