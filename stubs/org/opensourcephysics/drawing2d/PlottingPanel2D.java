// Stand-in for the OSP library, written for this project from its calls; not that library's code.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.text.DecimalFormat;

import org.opensourcephysics.displayejs.InteractiveTrace;

/** A drawing panel with a framed plot area, numbered ticks and a title, scaled to its traces. */
public class PlottingPanel2D extends DrawingPanel2D {
  public String title = "";

  public PlottingPanel2D() { margin = 40; }

  protected void paintComponent(Graphics g) {
    autoscale();
    super.paintComponent(g);
    int _left = (int) xToPix(xmin), _right = (int) xToPix(xmax);
    int _top = (int) yToPix(ymax), _bottom = (int) yToPix(ymin);
    DecimalFormat _format = new DecimalFormat("0.##");
    g.setColor(Color.black);
    g.drawRect(_left, _top, _right - _left, _bottom - _top);
    double _step = step(xmax - xmin);
    for (long i = (long) Math.ceil(xmin / _step); i * _step <= xmax; i++) {
      double _x = i * _step;
      int _px = (int) xToPix(_x);
      g.drawLine(_px, _bottom, _px, _bottom - 4);
      g.drawString(_format.format(_x), _px - 8, _bottom + 14);
    }
    _step = step(ymax - ymin);
    for (long i = (long) Math.ceil(ymin / _step); i * _step <= ymax; i++) {
      double _y = i * _step;
      int _py = (int) yToPix(_y);
      g.drawLine(_left, _py, _left + 4, _py);
      g.drawString(_format.format(_y), _left - 36, _py + 4);
    }
    g.drawString(title, (getWidth() - g.getFontMetrics().stringWidth(title)) / 2, _top - 10);
  }

  /** A round tick step that gives five to ten ticks over the range. */
  private static double step(double range) {
    double _step = Math.pow(10, Math.floor(Math.log10(range / 5)));
    return range / _step > 20 ? 5 * _step : range / _step > 10 ? 2 * _step : _step;
  }

  /** Fits the axes that autoscale to the points of the traces; with no points they stay. */
  private void autoscale() {
    double _x0 = Double.MAX_VALUE, _x1 = -Double.MAX_VALUE, _y0 = Double.MAX_VALUE, _y1 = -Double.MAX_VALUE;
    for (Drawable _drawable : drawables) {
      for (double[] _point : ((InteractiveTrace) _drawable).points) {
        _x0 = Math.min(_x0, _point[0]); _x1 = Math.max(_x1, _point[0]);
        _y0 = Math.min(_y0, _point[1]); _y1 = Math.max(_y1, _point[1]);
      }
    }
    if (_x0 > _x1) return;
    if (autoscaleX) { xmin = _x0; xmax = _x1 > _x0 ? _x1 : _x0 + 1; }
    if (autoscaleY) { ymin = _y0; ymax = _y1 > _y0 ? _y1 : _y0 + 1; }
  }
}
