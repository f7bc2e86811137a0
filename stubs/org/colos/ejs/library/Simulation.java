// Stand-in for the EJS library, written for this project from its calls; not that library's code.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Joins a model and its view, and runs the loop: while playing, every 1000/FPS ms, the model
 * takes StepsPerDisplay steps and then model and view are updated. The loop runs on the event
 * thread.
 */
public abstract class Simulation {
  private static String pathToLibrary = null;

  protected TranslatorUtilClass translatorUtil = null;
  protected VideoUtilClass videoUtil = null;

  private AbstractModel model = null;
  private View view = null;
  private URL codebase = null;
  private boolean underEjs = false;
  private boolean autoplay = false;
  private boolean loopEnabled = true;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(100, e -> loop());
  private final JPopupMenu descriptionMenu = new JPopupMenu();

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public abstract ArrayList getWindowsList();
  public abstract String getMainWindow();

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setModel(AbstractModel model) { this.model = model; }
  public AbstractModel getModel() { return model; }
  public View getView() { return view; }

  /** Keeps the view, sets its texts, and places the main window on the default screen. */
  public void setView(View view) {
    this.view = view;
    setViewLocale();
    GraphicsDevice[] _screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int _screen = EjsControl.getDefaultScreen();
    if (_screen >= 0 && _screen < _screens.length) {
      Rectangle _bounds = _screens[_screen].getDefaultConfiguration().getBounds();
      Component _window = (Component) view.getElement(getMainWindow()).getObject();
      _window.setLocation(_window.getX() + _bounds.x, _window.getY() + _bounds.y);
    }
  }

  /** The subclass sets the translated texts of its elements; nothing is left to do here. */
  protected void setViewLocale() { }

  /** No translations ship with this program, so the default comes back. */
  public String translateString(String key, String defaultValue) { return defaultValue; }

  /** The options this program takes are read by its main method; there is nothing more to read. */
  public void processArguments(String[] args) { }

  public void setFPS(int fps) { timer.setDelay(1000 / fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void play() { timer.start(); }
  public void pause() { timer.stop(); }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }
  public void disableLoop() { loopEnabled = false; }
  public void enableLoop() { loopEnabled = true; }

  private void loop() {
    if (!loopEnabled) return;
    for (int i = 0; i < stepsPerDisplay; i++) model.step();
    update();
  }

  /** Pauses, resets model and view, initializes the model, updates, and plays if autoplay. */
  public void reset() {
    pause();
    model.reset();
    view.reset();
    model.initialize();
    update();
    if (autoplay) play();
  }

  public void initialize() {
    model.initialize();
    update();
  }

  public void update() {
    model.update();
    view.update();
  }

  public void updateAfterModelAction() { update(); }

  /**
   * The applet shows the simulation in its own area. captureWindow has already moved the window's
   * content there and the first reset brought it up to date, so nothing is left to do.
   */
  public void initEmersion() { }

  /** The right-click menu of the view's panels, with an entry per description page. */
  public JPopupMenu getDescriptionMenu() { return descriptionMenu; }

  /** Adds a menu entry that opens the page, looked up through ResourceLoader, in a window of that size. */
  public void addDescriptionPage(String title, String file, int width, int height) {
    descriptionMenu.add(title).addActionListener(e -> {
      JEditorPane _page = new JEditorPane();
      _page.setEditable(false);
      try { _page.setPage(ResourceLoader.getResource(file)); }
      catch (IOException _exc) { _page.setText(file + ": " + _exc.getMessage()); }
      JFrame _window = new JFrame(title);
      _window.add(new JScrollPane(_page));
      _window.setSize(width, height);
      _window.setVisible(true);
    });
  }
}
