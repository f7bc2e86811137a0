// Stand-in for the EJS library, written for this project from its calls; not that library's code.
package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

/** An applet that shows a simulation's window inside itself. */
public class LauncherApplet extends JApplet {
  public AbstractModel _model = null;
  public Simulation _simulation = null;
  public View _view = null;

  /** The frame that holds this applet, or null. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /** Moves the content of the model's window of that name into this applet; the window stays hidden. */
  public void captureWindow(AbstractModel model, String name) {
    setContentPane(((ControlFrame) model.getView().getElement(name)).capture());
    validate();
  }
}
