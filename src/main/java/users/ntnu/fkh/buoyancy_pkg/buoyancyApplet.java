/*
 * Applet that hosts the buoyancy model: init registers resource search paths, builds the model
 * (inside the parent frame when there is one, otherwise with no window name or frame), then starts
 * the simulation; reset, initialize and stop are passed to the model.
 */
package users.ntnu.fkh.buoyancy_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An applet for the buoyancy model
 */
public class buoyancyApplet extends LauncherApplet {

  public buoyancyApplet() {
    super();
  }

  public void init() {
    super.init();
    ResourceLoader.addSearchPath(getCodeBase()+"users/ntnu/fkh/");
    ResourceLoader.addSearchPath("users/ntnu/fkh/");
    // The model's window is named "Frame" only when a parent frame exists.
    if(getParentFrame()!=null && getParentFrame() instanceof Frame) {
      _model = new buoyancy("Frame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    } else {
      _model = new buoyancy(null,null,getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.initEmersion();
  }
  public void _reset() {
    _model._reset();
  }
  public void _initialize() {
    _model._initialize();
  }
  public void stop() {
    // Closing the applet ends the model's run through _onExit.
    _model._onExit();
  }
}
