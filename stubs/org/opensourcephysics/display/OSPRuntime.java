// Stand-in for the OSP library, written for this project from its calls; not that library's code.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/** Settings of the running program. */
public class OSPRuntime {
  /**
   * Sets the look and feel, by installed name such as Nimbus or by class name, and whether
   * windows are decorated by it. An unknown one leaves the current look and feel.
   */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    String _className = name;
    for (UIManager.LookAndFeelInfo _info : UIManager.getInstalledLookAndFeels()) {
      if (_info.getName().equalsIgnoreCase(name)) _className = _info.getClassName();
    }
    try { UIManager.setLookAndFeel(_className); }
    catch (Exception _exc) { System.err.println("Look and feel " + name + " not set: " + _exc); }
  }
}
