// Stand-in for the EJS library, written for this project from its calls; not that library's code.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;

/**
 * A window. It shows only once the view has been reset, so that it opens with its values in
 * place, and never once an applet has captured its content. Closing it runs its onExit action
 * and, with exit set, ends the program.
 */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean ready = false;
  private boolean captured = false;

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        run("onExit");
        if (bool(get("exit"))) System.exit(0);
      }
    });
  }

  public Object getObject() { return frame; }

  protected void apply(String name, Object value) {
    switch (name) {
      case "title" -> frame.setTitle((String) value);
      case "layout" -> frame.setLayout(layout(frame.getContentPane(), (String) value));
      case "visible" -> frame.setVisible(bool(value) && ready && !captured);
      case "location" -> frame.setLocation(ints(value)[0], ints(value)[1]);
      case "size" -> frame.setSize(ints(value)[0], ints(value)[1]);
      case "background" -> frame.getContentPane().setBackground(color(value));
      default -> { }
    }
  }

  public void reset() {
    ready = true;
    apply("visible", get("visible"));
  }

  /** Hands its content over to an applet and stays hidden from then on. */
  public Container capture() {
    captured = true;
    frame.setVisible(false);
    Container _content = frame.getContentPane();
    frame.setContentPane(new JPanel());
    return _content;
  }
}
