// Stand-in for the OSP library, written for this project from its calls; not that library's code.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Draws its elements, in the order added, in the world xmin..xmax by ymin..ymax, centred;
 * square keeps one unit the same length on both axes.
 */
public class DrawingPanel2D extends JPanel {
  public double xmin = -1.0, xmax = 1.0, ymin = -1.0, ymax = 1.0;
  public boolean autoscaleX = false, autoscaleY = false, square = false;
  public final List<Drawable> drawables = new ArrayList<>();
  /** Pixels kept free around the world area. */
  protected int margin = 0;

  public DrawingPanel2D() { setBackground(Color.white); }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D _g2 = (Graphics2D) g;
    _g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Drawable _drawable : drawables) _drawable.draw(this, _g2);
  }

  private double scale(boolean horizontal) {
    double _sx = (getWidth() - 2 * margin) / (xmax - xmin), _sy = (getHeight() - 2 * margin) / (ymax - ymin);
    return square ? Math.min(_sx, _sy) : horizontal ? _sx : _sy;
  }

  public double xToPix(double x) { return getWidth() / 2.0 + (x - (xmin + xmax) / 2) * scale(true); }
  public double yToPix(double y) { return getHeight() / 2.0 - (y - (ymin + ymax) / 2) * scale(false); }
  public double pixToX(int px) { return (xmin + xmax) / 2 + (px - getWidth() / 2.0) / scale(true); }
  public double pixToY(int py) { return (ymin + ymax) / 2 - (py - getHeight() / 2.0) / scale(false); }
}
