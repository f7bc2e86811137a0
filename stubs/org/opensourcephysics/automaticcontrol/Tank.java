// Stand-in for the OSP library, written for this project from its calls; not that library's code.
package org.opensourcephysics.automaticcontrol;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A tank of width by height whose bottom's middle is at x, y, filled with liquid up to level. */
public class Tank implements Drawable {
  public double x = 0.0, y = 0.0, width = 1.0, height = 1.0, level = 0.0;
  public Color fillColor = Color.cyan;
  public Stroke stroke = new BasicStroke(1);

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double _left = panel.xToPix(x - width / 2), _right = panel.xToPix(x + width / 2);
    double _bottom = panel.yToPix(y), _surface = panel.yToPix(y + level), _top = panel.yToPix(y + height);
    g.setColor(fillColor);
    g.fill(new Rectangle2D.Double(_left, _surface, _right - _left, _bottom - _surface));
    g.setColor(Color.black);
    g.setStroke(stroke);
    g.draw(new Rectangle2D.Double(_left, _top, _right - _left, _bottom - _top));
  }

  public boolean contains(double x, double y) {
    return Math.abs(x - this.x) <= width / 2 && y >= this.y && y <= this.y + height;
  }
}
