// Stand-in for the EJS library, written for this project from its calls; not that library's code.
package org.colos.ejs.library;

import java.awt.Window;

import org.colos.ejs.library.external.ExternalApp;

/**
 * The base of a model: its arguments, its applet, and the actions that the view and the
 * model's own code call on its simulation.
 */
public abstract class AbstractModel {
  protected String[] __theArguments = null;
  protected LauncherApplet __theApplet = null;
  protected ExternalApp _external = new ExternalApp();

  public abstract View getView();
  public abstract Simulation getSimulation();
  public abstract void reset();
  public abstract void initialize();
  public abstract void step();
  public abstract void update();
  public abstract void _freeMemory();

  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }
  public void _reset() { getSimulation().reset(); }
  public void _initialize() { getSimulation().initialize(); }
  public void _play() { getSimulation().play(); }
  public void _pause() { getSimulation().pause(); }
  public boolean _isPlaying() { return getSimulation().isPlaying(); }
  public boolean _isPaused() { return getSimulation().isPaused(); }

  /** Stops the loop, frees the model's memory and closes the simulation's windows. */
  public void _onExit() {
    getSimulation().pause();
    _freeMemory();
    for (Object _name : getSimulation().getWindowsList()) {
      ((Window) getView().getElement((String) _name).getObject()).dispose();
    }
  }
}
