package users.ntnu.fkh.buoyancy_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * A class to represent the simulation
 */
class buoyancySimulation extends Simulation {
  public buoyancySimulation(buoyancy _model, String _windowName, Frame _frame, URL _codeBase, boolean _autoChanges) {

    translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
    // A missing property gives false; an exception while reading it also falls back to false.
    try{ setUnderEjs("true".equals(System.getProperty("osp_ejs")));}
    catch(Exception _exc) { setUnderEjs(false); }

    setCodebase(_codeBase);

    // Connect the model and the view
    setModel(_model);
    _model._simulation = this;
    // setView also stores the view in the model, which the model's constructor reads back through
    // getView.
    setView(_model._view = new buoyancyView(this,_windowName,_frame));
    // Capture the main window when running as an applet
    if (_model._isApplet())
    	_model._getApplet().captureWindow(_model,"Frame");
    // At 20 frames per second with one step of dt = 0.05 each, the simulation covers one simulated
    // second per second of frames.
    setFPS(20);
    setStepsPerDisplay(1);
    // Reset the model
    if (_autoChanges) {
      // Autoplay is off in both branches; only its order relative to reset differs.
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
    // Add the description page
    addDescriptionPage("Intro Page", "buoyancy_Intro 1.html", 563, 381); 
  }

  /**
   * Returns a list of available windows in this simulation
   * @return ArrayList
   */
  public ArrayList getWindowsList() {
    // Frame is the only window and is also the main window.
    ArrayList _windowList = new ArrayList();
    _windowList.add("Frame");
    return _windowList;
  }

  /**
   * Returns the main window in this simulation to be located on a screen
   * @return String
   */
  public String getMainWindow() {
    return "Frame";
  }

  /**
   * Sets the locale for all the window elements and elements including formats
   */
  protected void setViewLocale() {
    getView().getElement("Frame").setProperty("title",translateString("View.Frame.title","Frame")).setProperty("size",translateString("View.Frame.size","\"727,415\""));
    getView().getElement("Panel");
    getView().getElement("Sliderrho0");
    getView().getElement("Sliderrho");
    getView().getElement("Sliderb").setProperty("format",translateString("View.Sliderb.format","b=0.00"));
    getView().getElement("Panel3");
    getView().getElement("clear").setProperty("text",translateString("View.clear.text","clear"));
    getView().getElement("reset");
    getView().getElement("playpause");
    getView().getElement("showB");
    getView().getElement("Panel2");
    getView().getElement("DrawingPanel");
    getView().getElement("Tank");
    getView().getElement("Particle");
    getView().getElement("BFR");
    getView().getElement("BFU");
    getView().getElement("BFL");
    getView().getElement("BFD");
    getView().getElement("Arrowvy");
    getView().getElement("Arroway");
    getView().getElement("PlottingPanel");
    getView().getElement("Traceay");
    getView().getElement("Tracey");
    getView().getElement("Tracevy");
    super.setViewLocale();
  }

  static {
    // Runs once when the class loads, before any simulation is created.
    ToolForData.setTool(new ToolForDataFull());
  }

}
