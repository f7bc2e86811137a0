// Stand-in for the OSP library, written for this project from its calls; not that library's code.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** An arrow from (x, y) to (x + sizex*scalex, y + sizey*scaley), with an open head. */
public class InteractiveArrow implements Drawable {
  public double x = 0.0, y = 0.0, sizex = 0.0, sizey = 0.0, scalex = 1.0, scaley = 1.0;
  public boolean visible = true;
  public Color color = Color.black;
  public Stroke stroke = new BasicStroke(1);

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    double _x1 = panel.xToPix(x), _y1 = panel.yToPix(y);
    double _x2 = panel.xToPix(x + sizex * scalex), _y2 = panel.yToPix(y + sizey * scaley);
    double _angle = Math.atan2(_y2 - _y1, _x2 - _x1), _head = Math.min(8, Math.hypot(_x2 - _x1, _y2 - _y1) / 2);
    Path2D _path = new Path2D.Double();
    _path.moveTo(_x1, _y1);
    _path.lineTo(_x2, _y2);
    _path.moveTo(_x2 - _head * Math.cos(_angle - 0.4), _y2 - _head * Math.sin(_angle - 0.4));
    _path.lineTo(_x2, _y2);
    _path.lineTo(_x2 - _head * Math.cos(_angle + 0.4), _y2 - _head * Math.sin(_angle + 0.4));
    g.setColor(color);
    g.setStroke(stroke);
    g.draw(_path);
  }
}
