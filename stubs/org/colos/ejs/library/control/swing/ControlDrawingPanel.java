// Stand-in for the EJS library, written for this project from its calls; not that library's code.
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A drawing panel and its elements. The left button picks the topmost element under it whose enabled
 * or movable is true: press runs its pressaction, a drag writes the world point into the
 * variables its x and y are bound to and runs its dragaction, release runs its action.
 */
public class ControlDrawingPanel extends ControlElement {
  protected final DrawingPanel2D panel;
  private final List<ControlElement> children = new ArrayList<>();
  private ControlElement picked = null;

  public ControlDrawingPanel() { this(new DrawingPanel2D()); }

  protected ControlDrawingPanel(DrawingPanel2D panel) {
    this.panel = panel;
    MouseAdapter _mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        if (!SwingUtilities.isLeftMouseButton(e)) return;  // the right button opens the menu
        double _x = panel.pixToX(e.getX()), _y = panel.pixToY(e.getY());
        for (ControlElement _child : children) {
          if ((bool(_child.get("enabled")) || bool(_child.get("movable")))
              && ((Drawable) _child.getObject()).contains(_x, _y)) picked = _child;
        }
        if (picked != null) picked.fire("pressaction");
      }
      public void mouseDragged(MouseEvent e) {
        if (picked == null) return;
        picked.change("x", panel.pixToX(e.getX()));
        picked.change("y", panel.pixToY(e.getY()));
        picked.fire("dragaction");
      }
      public void mouseReleased(MouseEvent e) {
        if (picked != null) picked.fire("action");
        picked = null;
      }
    };
    panel.addMouseListener(_mouse);
    panel.addMouseMotionListener(_mouse);
  }

  public Object getObject() { return panel; }

  protected void add(ControlElement child) {
    children.add(child);
    panel.drawables.add((Drawable) child.getObject());
  }

  protected void apply(String name, Object value) {
    switch (name) {
      case "minimumX" -> panel.xmin = num(value);
      case "maximumX" -> panel.xmax = num(value);
      case "minimumY" -> panel.ymin = num(value);
      case "maximumY" -> panel.ymax = num(value);
      case "autoscaleX" -> panel.autoscaleX = bool(value);
      case "autoscaleY" -> panel.autoscaleY = bool(value);
      case "square" -> panel.square = bool(value);
      default -> { }
    }
  }

  protected void refresh() {
    super.refresh();
    panel.repaint();
  }
}
