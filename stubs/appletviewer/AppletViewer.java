// Stand-in host for applets, written for this project: no browser runs applets here.
package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Path;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Does a browser's part for one applet: a window holding it, with the working folder as its
 * code base; init and start, and stop and destroy when the window closes.
 */
public class AppletViewer extends JFrame implements AppletStub {
  public static void main(String[] args) throws Exception {
    String _name = args.length > 0 ? args[0] : "users.ntnu.fkh.buoyancy_pkg.buoyancyApplet";
    Applet _applet = (Applet) Class.forName(_name).getDeclaredConstructor().newInstance();
    SwingUtilities.invokeAndWait(() -> new AppletViewer(_applet));
  }

  public AppletViewer(Applet applet) {
    super(applet.getClass().getSimpleName());
    applet.setStub(this);
    add(applet);
    setSize(727, 415);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
      }
    });
    applet.init();
    applet.start();
    setVisible(true);
  }

  public boolean isActive() { return true; }
  public URL getDocumentBase() { return getCodeBase(); }

  public URL getCodeBase() {
    try { return Path.of("").toAbsolutePath().toUri().toURL(); }
    catch (MalformedURLException _exc) { throw new IllegalStateException(_exc); }
  }

  public String getParameter(String name) { return null; }
  public AppletContext getAppletContext() { return null; }
  public void appletResize(int width, int height) { setSize(width, height); }
}
