// Stand-in for the OSP library, written for this project from its calls; not that library's code.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayDeque;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * The last maxpoints points of a curve, each {x, y, 1 when joined to the previous point}; with
 * norepeat no point equal to the last one is added.
 */
public class InteractiveTrace implements Drawable {
  public final ArrayDeque<double[]> points = new ArrayDeque<>();
  public int maxpoints = Integer.MAX_VALUE;
  public boolean norepeat = false;
  public Color color = Color.black;

  public void addPoint(double x, double y, boolean connected) {
    double[] _last = points.peekLast();
    if (norepeat && _last != null && _last[0] == x && _last[1] == y) return;
    points.add(new double[] {x, y, connected ? 1 : 0});
    while (points.size() > maxpoints) points.removeFirst();
  }

  public void clear() { points.clear(); }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    Path2D _path = new Path2D.Double();
    for (double[] _point : points) {
      double _px = panel.xToPix(_point[0]), _py = panel.yToPix(_point[1]);
      if (_point[2] == 1 && _path.getCurrentPoint() != null) _path.lineTo(_px, _py);
      else _path.moveTo(_px, _py);
    }
    g.setColor(color);
    g.setStroke(new BasicStroke(1));
    g.draw(_path);
  }
}
