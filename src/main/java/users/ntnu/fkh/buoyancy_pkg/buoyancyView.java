/*
 * Connects the buoyancy model's public fields to a set of named view variables and builds the
 * Swing and drawing elements that display and edit them. The constructor resets the model and
 * initializes the control. It then builds every element on the event dispatching thread. Only
 * after that does it switch simulation updates back on and register one listener per variable.
 * Values flow in two directions through the same fields of `_model`: `read(String)` copies one
 * view variable into its model field, and `propagateValues()` pushes every model field back into
 * the view. `reset()` reapplies the fixed element properties by the same element names that
 * `createControl()` registered, and then calls the superclass reset.
 */
package users.ntnu.fkh.buoyancy_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.automaticcontrol.ControlTank;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.opensourcephysics.automaticcontrol.Tank;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * View of the buoyancy simulation: builds the controls and keeps them
 * in sync with the variables of the model.
 */
class buoyancyView extends EjsControl implements View {

  // Simulation and Model objects
  private buoyancySimulation _simulation           = null;
  /**
   * Typed reference to the model obtained from the simulation; both `read(String)` and
   * `propagateValues()` read and write its public fields directly.
   */
  private buoyancy                     _model                = null;

  // GUI variables
  public Component Frame;
  /**
   * References to the built Swing components and drawables; each is set once in `createControl()`
   * from the object returned by the matching `addElement` call.
   */
  public JPanel Panel;
  public JSlider Sliderrho0;
  public JSlider Sliderrho;
  public JSlider Sliderb;
  public JPanel Panel3;
  public JButton clear;
  public JButton reset;
  public JButton playpause;
  public JCheckBox showB;
  public JPanel Panel2;
  /**
   * Plot area for the tank, the particle, the four arrow sets and the two single arrows, all
   * parented to it by name.
   */
  public DrawingPanel2D DrawingPanel;
  public Tank Tank;
  public InteractiveParticle Particle;
  /**
   * Four arrow sets, each sized by `n`, drawing the right, upward, left and downward pressure
   * forces on the particle.
   */
  public ElementSet BFR;
  public ElementSet BFU;
  public ElementSet BFL;
  public ElementSet BFD;
  public InteractiveArrow Arrowvy;
  public InteractiveArrow Arroway;
  /**
   * Time plot holding the three traces of `ay`, `y` and `vy` against `t`.
   */
  public PlottingPanel2D PlottingPanel;
  public InteractiveTrace Traceay;
  public InteractiveTrace Tracey;
  public InteractiveTrace Tracevy;
  

  /**
   * Order matters: the model is reset before `initialize()` and before any element reads its
   * variables. The controls are created before the first full update, and simulation updates are
   * re-enabled last.
   */
  public buoyancyView(buoyancySimulation simulation, String _windowName, Frame _frame) {
    super(simulation, _windowName, _frame);
    // Initialize the simulation and model
    _simulation = simulation;
    // The cast assumes the simulation's model is a `buoyancy` instance; any other model type makes
    // it throw `ClassCastException` here.
    _model = (buoyancy) simulation.getModel();   
    // Set the target objects, so that their variables are seen as global by the parser
    addTarget("_simulation", _simulation);
    // Registering the model under `_model` is what lets property strings such as
    // `_model._method_for_clear_action()` resolve to model methods.
    addTarget("_model", _model);
    
    // Initialize the model before the controls are generated
    _model.reset();    // reset the simulation
    // Called after the model reset so the control starts from the model's reset values.
    initialize();
    // Stays off until setUpdateSimulation(true) below, so the update() calls made while the
    // elements are being built run with it disabled. It is switched on only after every element
    // exists.
    setUpdateSimulation(false);
    // When the `jnlp.codebase` system property is absent or not a valid URL, the resulting
    // exception is caught and ignored, so the user codebase is left as it was.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception exc) { } ;
    // Runs before any element exists, so it only pushes model values into the variable table.
    update();
    // Create the controls on the event dispatching thread
    if(SwingUtilities.isEventDispatchThread()) createControl(); else {
      // `invokeAndWait` blocks the constructor until every element is built. Both checked
      // exceptions are swallowed, so construction carries on even if building failed.
      try { SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } }); }
      catch (InvocationTargetException exc) {} catch (InterruptedException exc) { } 
    }
    // Runs after `createControl()` because menu entries can only be made for elements that already
    // exist.
    addElementsMenuEntries();
    // Now that every element exists, this update pushes the current model values into all of them
    // at once.
    update();   // update all elements
    setUpdateSimulation(true);

    // Apply each variable as soon as it changes in the view
    addListener("range", "apply(\"range\")");
    // The names listed here match the names handled in `read(String)` and set in
    // `propagateValues()`; a variable added to one of the three also needs adding to the other
    // two.
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("size", "apply(\"size\")");
    addListener("size2", "apply(\"size2\")");
    addListener("stroke", "apply(\"stroke\")");
    addListener("npt", "apply(\"npt\")");
    addListener("width", "apply(\"width\")");
    addListener("width2", "apply(\"width2\")");
    addListener("height", "apply(\"height\")");
    addListener("height2", "apply(\"height2\")");
    addListener("out", "apply(\"out\")");
    addListener("zero", "apply(\"zero\")");
    addListener("Fbu", "apply(\"Fbu\")");
    addListener("Fbd", "apply(\"Fbd\")");
    addListener("n", "apply(\"n\")");
    addListener("dx", "apply(\"dx\")");
    addListener("xp", "apply(\"xp\")");
    addListener("fcst", "apply(\"fcst\")");
    addListener("yp", "apply(\"yp\")");
    addListener("ypf", "apply(\"ypf\")");
    addListener("ypf2", "apply(\"ypf2\")");
    addListener("dy", "apply(\"dy\")");
    addListener("dyf", "apply(\"dyf\")");
    addListener("xpl", "apply(\"xpl\")");
    addListener("xpr", "apply(\"xpr\")");
    addListener("showy", "apply(\"showy\")");
    addListener("show", "apply(\"show\")");
    addListener("h0", "apply(\"h0\")");
    addListener("level", "apply(\"level\")");
    addListener("cst", "apply(\"cst\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("vx", "apply(\"vx\")");
    addListener("vy", "apply(\"vy\")");
    addListener("rho0", "apply(\"rho0\")");
    addListener("rho", "apply(\"rho\")");
    addListener("g", "apply(\"g\")");
    addListener("b", "apply(\"b\")");
    addListener("ay", "apply(\"ay\")");
    addListener("l_play", "apply(\"l_play\")");
    addListener("l_pause", "apply(\"l_pause\")");
    addListener("l_reset", "apply(\"l_reset\")");
    addListener("l_init", "apply(\"l_init\")");
    addListener("label", "apply(\"label\")");
    addListener("l_step", "apply(\"l_step\")");
    addListener("l_rho0", "apply(\"l_rho0\")");
    addListener("l_rho", "apply(\"l_rho\")");
    addListener("l_title", "apply(\"l_title\")");
    addListener("l_showB", "apply(\"l_showB\")");
  }
  
  /**
   * Left empty so that values are copied only by the per-name overload below.
   */
  public void read() { }   // this method is ignored (the values are read one at a time)

  // Copies the value of the named view variable into the model
  public void read(String _name) {
    // Plain `if` statements rather than `else if`, so every comparison is evaluated; a name
    // matches at most one branch, and an unknown name changes nothing.
    if("range".equals(_name)) _model.range = getDouble("range");
    if("xmin".equals(_name)) _model.xmin = getDouble("xmin");
    if("xmax".equals(_name)) _model.xmax = getDouble("xmax");
    if("ymin".equals(_name)) _model.ymin = getDouble("ymin");
    if("ymax".equals(_name)) _model.ymax = getDouble("ymax");
    if("t".equals(_name)) _model.t = getDouble("t");
    if("dt".equals(_name)) _model.dt = getDouble("dt");
    if("size".equals(_name)) _model.size = getDouble("size");
    if("size2".equals(_name)) _model.size2 = getDouble("size2");
    if("stroke".equals(_name)) _model.stroke = getDouble("stroke");
    // `npt` and `n` are read as ints, and `out`, `show` and `showy` as booleans; the getter must
    // match the model field's type.
    if("npt".equals(_name)) _model.npt = getInt("npt");
    if("width".equals(_name)) _model.width = getDouble("width");
    if("width2".equals(_name)) _model.width2 = getDouble("width2");
    if("height".equals(_name)) _model.height = getDouble("height");
    if("height2".equals(_name)) _model.height2 = getDouble("height2");
    if("out".equals(_name)) _model.out = getBoolean("out");
    if("zero".equals(_name)) _model.zero = getDouble("zero");
    if("Fbu".equals(_name)) _model.Fbu = getDouble("Fbu");
    if("Fbd".equals(_name)) _model.Fbd = getDouble("Fbd");
    if("n".equals(_name)) _model.n = getInt("n");
    if("dx".equals(_name)) _model.dx = getDouble("dx");
    if("xp".equals(_name)) { 
      // Arrays are copied element by element into the model's existing array, so the model keeps
      // its own array object. The copy length is the shorter of the two; for example, a view array
      // of length 5 against a model array of length 3 copies 3 values. With a shorter view array,
      // the model's remaining entries keep their old values.
      double[] dxp = (double[]) getValue("xp").getObject();
      int lx = dxp.length; if(lx> _model.xp.length) lx = _model.xp.length;
      for (int i = 0; i < lx; i++)  _model.xp[i] = dxp[i]; 
    }
    if("fcst".equals(_name)) _model.fcst = getDouble("fcst");
    if("yp".equals(_name)) { 
      double[] dyp = (double[]) getValue("yp").getObject();
      int ly = dyp.length; if(ly> _model.yp.length) ly = _model.yp.length;
      for (int i = 0; i < ly; i++)  _model.yp[i] = dyp[i]; 
    }
    if("ypf".equals(_name)) { 
      double[] ypf = (double[]) getValue("ypf").getObject();
      int lypf= ypf.length; if(lypf > _model.ypf.length) lypf = _model.ypf.length;
      for (int i = 0; i < lypf; i++)  _model.ypf[i] = ypf[i]; 
    }
    if("ypf2".equals(_name)) { 
      double[] ypf2 = (double[]) getValue("ypf2").getObject();
      int lypf2= ypf2.length; if(lypf2 > _model.ypf2.length) lypf2 = _model.ypf2.length;
      for (int i = 0; i < lypf2; i++)  _model.ypf2[i] = ypf2[i]; 
    }
    if("dy".equals(_name)) _model.dy = getDouble("dy");
    if("dyf".equals(_name)) _model.dyf = getDouble("dyf");
    if("xpl".equals(_name)) { 
      double[] dxpl = (double[]) getValue("xpl").getObject();
      int lxpl= dxpl.length; if(lxpl> _model.xpl.length) lxpl= _model.xpl.length;
      for (int i = 0; i < lxpl; i++)  _model.xpl[i] = dxpl[i]; 
    }
    if("xpr".equals(_name)) { 
      double[] dxpr = (double[]) getValue("xpr").getObject();
      int lxpr= dxpr.length; if(lxpr> _model.xpr.length) lxpr = _model.xpr.length;
      for (int i = 0; i < lxpr; i++)  _model.xpr[i] = dxpr[i]; 
    }
    if("showy".equals(_name)) { 
      // Same bounded copy as the double arrays, for the per-arrow visibility flags used by `BFR`
      // and `BFL`.
      boolean[] showy = (boolean[]) getValue("showy").getObject();
      int lshowy = showy.length; if(lshowy> _model.showy.length) lshowy = _model.showy.length;
      for (int i = 0; i < lshowy; i++)  _model.showy[i] = showy[i]; 
    }
    if("show".equals(_name)) _model.show = getBoolean("show");
    if("h0".equals(_name)) _model.h0 = getDouble("h0");
    if("level".equals(_name)) _model.level = getDouble("level");
    if("cst".equals(_name)) _model.cst = getDouble("cst");
    if("x".equals(_name)) _model.x = getDouble("x");
    if("y".equals(_name)) _model.y = getDouble("y");
    if("vx".equals(_name)) _model.vx = getDouble("vx");
    if("vy".equals(_name)) _model.vy = getDouble("vy");
    if("rho0".equals(_name)) _model.rho0 = getDouble("rho0");
    if("rho".equals(_name)) _model.rho = getDouble("rho");
    if("g".equals(_name)) _model.g = getDouble("g");
    if("b".equals(_name)) _model.b = getDouble("b");
    if("ay".equals(_name)) _model.ay = getDouble("ay");
    if("l_play".equals(_name)) _model.l_play = getString("l_play");
    if("l_pause".equals(_name)) _model.l_pause = getString("l_pause");
    if("l_reset".equals(_name)) _model.l_reset = getString("l_reset");
    if("l_init".equals(_name)) _model.l_init = getString("l_init");
    if("label".equals(_name)) _model.label = getString("label");
    if("l_step".equals(_name)) _model.l_step = getString("l_step");
    if("l_rho0".equals(_name)) _model.l_rho0 = getString("l_rho0");
    if("l_rho".equals(_name)) _model.l_rho = getString("l_rho");
    if("l_title".equals(_name)) _model.l_title = getString("l_title");
    if("l_showB".equals(_name)) _model.l_showB = getString("l_showB");
  }

  /**
   * Pushes every model field into the view variable of the same name. It also publishes the
   * simulation's play and pause states as `_isPlaying` and `_isPaused`, which the reset button and
   * two traces read.
   */
  public void propagateValues() {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("range", _model.range);
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("ymin", _model.ymin);
    setValue("ymax", _model.ymax);
    setValue("t", _model.t);
    setValue("dt", _model.dt);
    setValue("size", _model.size);
    setValue("size2", _model.size2);
    setValue("stroke", _model.stroke);
    setValue("npt", _model.npt);
    setValue("width", _model.width);
    setValue("width2", _model.width2);
    setValue("height", _model.height);
    setValue("height2", _model.height2);
    setValue("out", _model.out);
    setValue("zero", _model.zero);
    setValue("Fbu", _model.Fbu);
    setValue("Fbd", _model.Fbd);
    setValue("n", _model.n);
    setValue("dx", _model.dx);
    // Array fields are passed as the model's array references.
    setValue("xp", _model.xp);
    setValue("fcst", _model.fcst);
    setValue("yp", _model.yp);
    setValue("ypf", _model.ypf);
    setValue("ypf2", _model.ypf2);
    setValue("dy", _model.dy);
    setValue("dyf", _model.dyf);
    setValue("xpl", _model.xpl);
    setValue("xpr", _model.xpr);
    setValue("showy", _model.showy);
    setValue("show", _model.show);
    setValue("h0", _model.h0);
    setValue("level", _model.level);
    setValue("cst", _model.cst);
    setValue("x", _model.x);
    setValue("y", _model.y);
    setValue("vx", _model.vx);
    setValue("vy", _model.vy);
    setValue("rho0", _model.rho0);
    setValue("rho", _model.rho);
    setValue("g", _model.g);
    setValue("b", _model.b);
    setValue("ay", _model.ay);
    setValue("l_play", _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init", _model.l_init);
    setValue("label", _model.label);
    setValue("l_step", _model.l_step);
    setValue("l_rho0", _model.l_rho0);
    setValue("l_rho", _model.l_rho);
    setValue("l_title", _model.l_title);
    setValue("l_showB", _model.l_showB);
  }

  // ------------ THE FOLLOWING METHOD CREATES THE CONTROLS, ETC. --------------
  private void createControl() {
    // An invisible 100 by 100 frame is registered first, before the main window; it takes no part
    // in the layout below.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Main window; closing it exits and first calls `_model._onExit()`. Title and size go through
    // `translateString`, so a translation can override the given defaults.
    Frame = (Component) addElement(new ControlFrame(),"Frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","4,11")
      .setProperty("size",_simulation.translateString("View.Frame.size","\"727,415\"")).getObject();
    // Bottom strip of the window, laying out the three sliders and the button panel horizontally.
    Panel = (JPanel) addElement(new ControlPanel(),"Panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Frame")
      .setProperty("layout","hbox").getObject();
    // Slider bound to `rho0` over 0 to 2. With 21 ticks the marks are (2 − 0) / (21 − 1) = 0.1
    // apart. The percent-delimited format makes the label text follow the `l_rho0` variable.
    Sliderrho0 = (JSlider) addElement(new ControlSlider(),"Sliderrho0")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","rho0")
      .setProperty("minimum","0.0")
      .setProperty("maximum","2.0")
      .setProperty("format",_simulation.translateString("View.Sliderrho0.format","%l_rho0%"))
      .setProperty("ticks","21")
      .setProperty("closest","true").getObject();
    // Same range and ticks as the `rho0` slider, bound to `rho` and labelled by `l_rho`.
    Sliderrho = (JSlider) addElement(new ControlSlider(),"Sliderrho")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","rho")
      .setProperty("minimum","0.0")
      .setProperty("maximum","2.0")
      .setProperty("format",_simulation.translateString("View.Sliderrho.format","%l_rho%"))
      .setProperty("ticks","21")
      .setProperty("closest","true").getObject();
    // Bound to `b`, starting at 0.5 over 0 to 1. Its 11 ticks are 0.1 apart, and its label shows
    // the value with two decimals.
    Sliderb = (JSlider) addElement(new ControlSlider(),"Sliderb")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","b")
      .setProperty("value","0.5")
      .setProperty("minimum","0.0")
      .setProperty("maximum","1.0")
      .setProperty("format",_simulation.translateString("View.Sliderb.format","b=0.00"))
      .setProperty("ticks","11")
      .setProperty("closest","true").getObject();
    // Two-row grid holding the clear, reset and play/pause buttons and the check box.
    Panel3 = (JPanel) addElement(new ControlPanel(),"Panel3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("layout","grid:2,0,0,0").getObject();
    clear = (JButton) addElement(new ControlButton(),"clear")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("text",_simulation.translateString("View.clear.text","clear"))
      .setProperty("action","_model._method_for_clear_action()").getObject();
    // Enabled only while `_isPaused` is true, so the model can be reset only while the simulation
    // is paused.
    reset = (JButton) addElement(new ControlButton(),"reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("text",_simulation.translateString("View.reset.text","%l_reset%"))
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_reset_action()").getObject();
    // Its text comes from the `label` variable, so the same button can show a play or a pause
    // caption as the model changes `label`.
    playpause = (JButton) addElement(new ControlButton(),"playpause")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("text",_simulation.translateString("View.playpause.text","%label%"))
      .setProperty("enabled","true")
      .setProperty("action","_model._method_for_playpause_action()").getObject();
    // Toggles the model's `show` flag directly through the variable binding.
    showB = (JCheckBox) addElement(new ControlCheckBox(),"showB")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("variable","show")
      .setProperty("text",_simulation.translateString("View.showB.text","%l_showB%")).getObject();
    Panel2 = (JPanel) addElement(new ControlPanel(),"Panel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Frame")
      .setProperty("layout","grid:1,0,0,0").getObject();
    // Scales are fixed to the bounds `xmin`–`xmax` and `ymin`–`ymax` rather than autoscaled, and
    // `square` keeps equal units on both axes.
    DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Panel2")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("square","true").getObject();
    // Tank placed at `x = zero` and `y = ymin`, filled to `level`. Its height and width come from
    // model methods evaluated on each update.
    Tank = (Tank) addElement(new ControlTank(),"Tank")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("level","level")
      .setProperty("x","zero")
      .setProperty("y","ymin")
      .setProperty("height","%_model._method_for_Tank_height()%")
      .setProperty("width","%_model._method_for_Tank_width()%")
      .setProperty("movable","true")
      .setProperty("resizable","true")
      .setProperty("fillColor","200,220,208")
      .setProperty("stroke","stroke").getObject();
    // Rectangle centred at (`zero`, `y`) with size `width` × `height`. Pressing, dragging and
    // releasing call the three model methods, so the user can move it by hand.
    Particle = (InteractiveParticle) addElement(new ControlParticle(),"Particle")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","zero")
      .setProperty("y","y")
      .setProperty("sizex","width")
      .setProperty("sizey","height")
      .setProperty("enabled","true")
      .setProperty("pressaction","_model._method_for_Particle_pressaction()")
      .setProperty("dragaction","_model._method_for_Particle_dragaction()")
      .setProperty("action","_model._method_for_Particle_action()")
      .setProperty("style","RECTANGLE")
      .setProperty("elementposition","CENTERED")
      .setProperty("secondaryColor","gray")
      .setProperty("color","gray").getObject();
    // `n` horizontal arrows drawn from the points (`xpr[i]`, `yp[i]`). Each arrow's length is
    // `ypf2[i]` scaled by `fcst`, and `showy[i]` decides whether it is shown.
    BFR = (ElementSet) addElement(new ControlArrowSet(),"BFR")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","n")
      .setProperty("x","xpr")
      .setProperty("y","yp")
      .setProperty("sizex","ypf2")
      .setProperty("sizey","zero")
      .setProperty("scalex","fcst")
      .setProperty("visible","showy")
      .setProperty("enabled","false")
      .setProperty("color","black")
      .setProperty("secondaryColor","black")
      .setProperty("stroke","stroke").getObject();
    // `n` vertical arrows drawn at `xp[i]` with lengths from `Fbu`. Their y position and
    // visibility come from model methods.
    BFU = (ElementSet) addElement(new ControlArrowSet(),"BFU")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","n")
      .setProperty("x","xp")
      .setProperty("y","%_model._method_for_BFU_y()%")
      .setProperty("sizex","zero")
      .setProperty("sizey","Fbu")
      .setProperty("scaley","fcst")
      .setProperty("visible","%_model._method_for_BFU_visible()%")
      .setProperty("enabled","false")
      .setProperty("color","black")
      .setProperty("secondaryColor","black")
      .setProperty("stroke","stroke").getObject();
    // Mirror of `BFR` on the left side: drawn from `xpl[i]` with horizontal lengths `ypf[i]`,
    // using the same scale and visibility flags.
    BFL = (ElementSet) addElement(new ControlArrowSet(),"BFL")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","n")
      .setProperty("x","xpl")
      .setProperty("y","yp")
      .setProperty("sizex","ypf")
      .setProperty("sizey","zero")
      .setProperty("scalex","fcst")
      .setProperty("visible","showy")
      .setProperty("enabled","false")
      .setProperty("color","black")
      .setProperty("secondaryColor","black")
      .setProperty("stroke","stroke").getObject();
    // Vertical arrows at `xp[i]` like `BFU`, but their y position, length and visibility all come
    // from model methods.
    BFD = (ElementSet) addElement(new ControlArrowSet(),"BFD")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","n")
      .setProperty("x","xp")
      .setProperty("y","%_model._method_for_BFD_y()%")
      .setProperty("sizex","zero")
      .setProperty("sizey","%_model._method_for_BFD_sizey()%")
      .setProperty("scaley","fcst")
      .setProperty("visible","%_model._method_for_BFD_visible()%")
      .setProperty("enabled","false")
      .setProperty("color","black")
      .setProperty("secondaryColor","black")
      .setProperty("stroke","stroke").getObject();
    // Vertical arrow of length vy drawn at x = zero, y = y. It is bound to stroke, while Arroway
    // has no stroke binding, so each arrow keeps its own line settings.
    Arrowvy = (InteractiveArrow) addElement(new ControlArrow(),"Arrowvy")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","zero")
      .setProperty("y","y")
      .setProperty("sizex","zero")
      .setProperty("sizey","vy")
      .setProperty("visible","%_model._method_for_Arrowvy_visible()%")
      .setProperty("enabled","false")
      .setProperty("color","red")
      .setProperty("secondaryColor","red")
      .setProperty("stroke","stroke").getObject();
    // Acceleration arrow of length `ay`, drawn at `x = x` while `Arrowvy` is drawn at `x = zero`.
    // Both are vertical because `sizex` is `zero`.
    Arroway = (InteractiveArrow) addElement(new ControlArrow(),"Arroway")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizex","zero")
      .setProperty("sizey","ay")
      .setProperty("visible","%_model._method_for_Arroway_visible()%")
      .setProperty("enabled","false")
      .setProperty("color","blue")
      .setProperty("secondaryColor","blue").getObject();
    // Both axes autoscale, so the plot range follows whatever the traces hold.
    PlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"PlottingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel2")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("title",_simulation.translateString("View.PlottingPanel.title","%l_title%")).getObject();
    // Plots (`t`, `ay`) keeping at most `npt` points. Whether it records and whether it joins
    // points are decided by model methods.
    Traceay = (InteractiveTrace) addElement(new ControlTrace(),"Traceay")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","PlottingPanel")
      .setProperty("x","t")
      .setProperty("y","ay")
      .setProperty("maxpoints","npt")
      .setProperty("active","%_model._method_for_Traceay_active()%")
      .setProperty("norepeat","true")
      .setProperty("connected","%_model._method_for_Traceay_connected()%")
      .setProperty("color","blue").getObject();
    // Records (`t`, `y`) only while `_isPlaying` is true, so no points are added while paused.
    Tracey = (InteractiveTrace) addElement(new ControlTrace(),"Tracey")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","PlottingPanel")
      .setProperty("x","t")
      .setProperty("y","y")
      .setProperty("maxpoints","npt")
      .setProperty("active","_isPlaying")
      .setProperty("norepeat","true")
      .setProperty("connected","%_model._method_for_Tracey_connected()%")
      .setProperty("color","black").getObject();
    // Records (`t`, `vy`) while playing. Unlike the other two traces, `norepeat` is not set here.
    Tracevy = (InteractiveTrace) addElement(new ControlTrace(),"Tracevy")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","PlottingPanel")
      .setProperty("x","t")
      .setProperty("y","vy")
      .setProperty("maxpoints","npt")
      .setProperty("active","_isPlaying")
      .setProperty("connected","%_model._method_for_Tracevy_connected()%")
      .setProperty("color","red").getObject();
  }

  // ------------ THE FOLLOWING METHOD RESETS THE CUSTOM Elements --------------
  public void reset() {
    // Reapplies only the fixed literal properties from `createControl()`; properties bound to
    // variables are refreshed by updates instead.
    getElement("Frame").setProperty("title",_simulation.translateString("View.Frame.title","Frame")).setProperty("visible","true");
    // A lookup with no property set leaves that element unchanged; the same holds for the other
    // bare `getElement` calls.
    getElement("Panel");
    getElement("Sliderrho0").setProperty("minimum","0.0").setProperty("maximum","2.0").setProperty("ticks","21").setProperty("closest","true");
    getElement("Sliderrho").setProperty("minimum","0.0").setProperty("maximum","2.0").setProperty("ticks","21").setProperty("closest","true");
    getElement("Sliderb").setProperty("value","0.5").setProperty("minimum","0.0").setProperty("maximum","1.0").setProperty("format",_simulation.translateString("View.Sliderb.format","b=0.00")).setProperty("ticks","11").setProperty("closest","true");
    getElement("Panel3");
    getElement("clear").setProperty("text",_simulation.translateString("View.clear.text","clear"));
    getElement("reset");
    getElement("playpause").setProperty("enabled","true");
    getElement("showB");
    getElement("Panel2");
    getElement("DrawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true");
    getElement("Tank").setProperty("movable","true").setProperty("resizable","true").setProperty("fillColor","200,220,208");
    getElement("Particle").setProperty("enabled","true").setProperty("style","RECTANGLE").setProperty("elementposition","CENTERED").setProperty("secondaryColor","gray").setProperty("color","gray");
    getElement("BFR").setProperty("enabled","false").setProperty("color","black").setProperty("secondaryColor","black");
    getElement("BFU").setProperty("enabled","false").setProperty("color","black").setProperty("secondaryColor","black");
    getElement("BFL").setProperty("enabled","false").setProperty("color","black").setProperty("secondaryColor","black");
    getElement("BFD").setProperty("enabled","false").setProperty("color","black").setProperty("secondaryColor","black");
    getElement("Arrowvy").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
    getElement("Arroway").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue");
    getElement("PlottingPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true");
    getElement("Traceay").setProperty("norepeat","true").setProperty("color","blue");
    getElement("Tracey").setProperty("norepeat","true").setProperty("color","black");
    getElement("Tracevy").setProperty("color","red");
    // Called after the element properties are restored, so the superclass reset runs on the
    // restored elements.
    super.reset();
  }

}
