package users.ntnu.fkh.buoyancy_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEBisectionEventSolver;
import org.opensourcephysics.numerics.RK4;
import org.opensourcephysics.numerics.StateEvent;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A class to represent an Easy Java Simulation
 */
public class buoyancy extends AbstractModel {

  public buoyancySimulation _simulation = null;
  public buoyancyView _view = null;
  public buoyancy _model = this;

  public static String _getEjsModel() {
    return "users/ntnu/fkh/buoyancy.xml";
  }

  public static String _getModelDirectory() {
    return "users/ntnu/fkh/";
  }

  public static Set<String> _getEjsResources() {
    return new HashSet<>();
  }

  /**
   * Constructor for buoyancy
   */
  public buoyancy() {
    this(null,null,null,null,null,false);
  }
  /**
   * Constructor which takes arguments
   * @param args String[]
   */
  public buoyancy(String[] args) {
    this(null,null,null,null,args,true);
  }

  /**
   * Constructor buoyancy
   * @param _windowName String
   * @param _parentFrame Frame
   * @param _codeBase URL
   * @param _theApplet LauncherApplet
   * @param _args String[]
   * @param _autoChanges boolean
   */
  public buoyancy(String _windowName, Frame _parentFrame, URL _codeBase,
      LauncherApplet _theApplet, String[] _args, boolean _autoChanges) {
    __theArguments = _args;
    __theApplet = _theApplet;
    NumberFormat numberFormat = NumberFormat.getInstance();
    if (numberFormat instanceof DecimalFormat) {
      DecimalFormatSymbols symbols = ((DecimalFormat) numberFormat).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
      ((DecimalFormat) numberFormat).setDecimalFormatSymbols(symbols);
    }
    // Create the simulation
    _simulation = new buoyancySimulation(this,_windowName,_parentFrame,_codeBase, _autoChanges);
    // Create and set the view
    _view = (buoyancyView) _simulation.getView();
    // Arguments are processed only after the simulation and its view exist.
    _simulation.processArguments(_args);
  }

  /**
   * Main method for the buoyancy Application
   * @param _arguments String[]
   */
  public static void main(String[] _arguments) {
    String _lookAndFeel = null;
    boolean _decorateWindows = true;
    if (_arguments!=null) {
      for(int i=0;i<_arguments.length;i++) {
        // This option takes the next argument as its value and skips past it.
        if(_arguments[i].equals("-_lookAndFeel") && i+1<_arguments.length) {
          _lookAndFeel = _arguments[++i];
        }
        else if(_arguments[i].equals("-_decorateWindows")) {
          _decorateWindows = true;
        }
        else if(_arguments[i].equals("-_doNotDecorateWindows")) {
          _decorateWindows = false;
        }
      }
    }
    if(_lookAndFeel!=null) OSPRuntime.setLookAndFeel(_decorateWindows,_lookAndFeel);
    ResourceLoader.addSearchPath("users/ntnu/fkh/");
    boolean _useDefaultPaths = false;
    try {
      if(System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
        _useDefaultPaths = true;
      }
    }
    catch(Exception _exc) {}
    // A missing or non-numeric screen property makes parseInt throw; the exception is ignored and
    // the default screen is kept.
    try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch(Exception _exc) {}
    if(!_useDefaultPaths) { Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/"); }
    // Create the simulation
    new buoyancy(_arguments);
  }

  public View getView() {
    return _view;
  }

  public Simulation getSimulation() {
    return _simulation;
  }

  /**
   * Rebuilds the solver from the current y, vy, t and dt, so those must be set first.
   */
  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  public String _externalInitCommand(String _applicationFile) {
    return "";
  }

  public synchronized void _externalSetValues(boolean _any, ExternalApp _application) {
  }

  public synchronized void _externalGetValues(boolean _any, ExternalApp _application) {
  }

  /** Range of the view */
  public double range = 40.0;
  /** Minimum horizontal value */
  public double xmin = -range/2.0;
  /** Maximum horizontal value */
  public double xmax = range/2.0;
  /** Minimum vertical value */
  public double ymin = -range/2.0;
  /** Maximum vertical value */
  public double ymax = range/2.0;
  /** Time */
  public double t = 0.0;
  /** Time step */
  public double dt = 0.05;
  /** Size unit of the object */
  public double size = range/20.0;
  /** Half of size */
  public double size2 = size/2.0;
  /** Image thickness */
  public double stroke = 2.0;
  /** Number of points in the trace */
  public int npt = 400;
  /** Width of the object */
  public double width = 4*size;
  /** Helper variable, = 0.5width */
  public double width2 = width/2.0;
  /** Height of the object */
  public double height = width;
  /** Helper variable, = 0.5height */
  public double height2 = height/2.0;
  /** True as long as the object is above the surface */
  public boolean out = true;
  /** To show zero level */
  public double zero = 0.0;
  /** Upward buoyant force on the bottom face */
  public double Fbu = 0.0;
  /** Downward force on the top face */
  public double Fbd = 0.0;
  /** Number of points for calculating buoyant forces */
  public int n = 7;
  /** Distance between points on the object in x direction */
  public double dx = width/(n-1);
  /** x-position of elements in up- and down-pointing arrow matrices*/
  public double[] xp;
  /** Scale factor for force length in force vectors*/
  public double fcst = 0.05;
  /** y position for vector elements in force vectors*/
  public double[] yp;
  public double[] ypf;
  public double[] ypf2;
  /** Distance between points on the object in y direction */
  public double dy = height/(n-1);
  /** Vertical distance between arrows in arrow matrices*/
  public double dyf = 0.0;
  /** x-position of elements in left-pointing arrow matrices*/
  public double[] xpl;
  /** x-position of elements in right-pointing arrow matrices*/
  public double[] xpr;
  /**Show vector elements if y component of forces is nonzero*/
  public boolean[] showy;
  public boolean show = true;
  /** initial level of tank */
  public double h0 = 0.5*range;
  /** current level of tank */
  public double level = h0;
  public double cst = 0.125;
  /** Horizontal position of the center of the object */
  public double x = 0.0;
  /** Vertical position of the center of the object */
  public double y = ymax/3.0;
  /** Horizontal velocity */
  public double vx = 0.0;
  /** Vertical velocity */
  public double vy = 0.0;
  /** Density of liquid */
  public double rho0 = 1.0;
  /** Density of object */
  public double rho = 0.5;
  /** Gravitational acceleration */
  public double g = 10.0;
  /** Damping factor */
  public double b = 0.5;
  /** Object acceleration */
  public double ay = 0.0;
  /** Play/pause button label */
  public String l_play = "play", l_pause = "pause";
  /** Reset button label */
  public String l_reset = "reset";
  /** Initialize button label */
  public String l_init = "initialize";
  /** Play/pause button label */
  public String label = "play";
  /** Step button label */
  public String l_step = "step";
  /** Setting density of liquid */
  public String l_rho0 = "liquid density=0.00";
  /** Setting density of object */
  public String l_rho = "object density=0.00";
  /** Bottom right graph Title setting */
  public String l_title = "y(black),red(vy),blue(ay)";
  /** Button to hide force arrows, change text value to match value of show*/
  public String l_showB = "show BF";

  private _ODE_evolution1 _ODEi_evolution1;

  public void _initialization1() {
    t = 0.0;
    vy = 0.0;
    // y = ymax/4 = 5 puts the bottom at 5-4 = 1, above the surface at ymin+level = -20+20 = 0, so
    // out starts true.
    y = ymax/4;
    ay = getA(y,vy);
    // The event detector needs out to match the side of the surface the bottom face is on.
    if (y-height2>ymin+level) {out=true;}
    else {out=false;}
    _view.getElement("Tracey").reset();
    _view.getElement("Tracevy").reset();
    _view.getElement("Traceay").reset();
    // Set horizontal positions (for vector elements in up- and down-pointing arrow matrices)
    for (int i=0;i<n;i++){
    	// With x = 0, width = 8 and n = 7, the spacing is dx = 8/6 and the points run from -4 to
    	// 4.
    	xp[i]=x-width/2.0+i*dx;
    }
  }

  /**
   * Integrates (y, vy, t) with RK4 and stops at the moment the bottom face crosses the liquid
   * surface.
   */
  private class _ODE_evolution1 implements ODE {

    private ODEBisectionEventSolver __solver = null;
    /*  Current state used during evolution */
    private double[] __state = null;

    _ODE_evolution1() {
      initArrays();
      this.resetSolver();
    }

    /**
     * Initializes the arrays used during evolution
     */
    private void initArrays() {
      __state = new double[3];
    }

    void resetSolver() {
      int i = 0;
      /* Do not use a for loop to initialize the parameters, as the respective
           variables might not follow this ordering, and confusion may arise */
      __state[i++] = y;
      __state[i++] = vy;
      __state[i++] = t;
      // Create the specified event detector
      __solver = new ODEBisectionEventSolver(this,RK4.class);
      __solver.addEvent(new _ODE_evolution1_Event1());
      // Sets the preferred step size for the solver
      __solver.initialize(dt);
    }

    void step() {
      // dt can change between steps, so the solver's step size is synced before each step.
      if(dt!=__solver.getStepSize()) {
        __solver.setStepSize(dt);
      }

      int i = 0;
      /* Do not use a for loop to initialize the parameters, as the respective
           variables might not follow this ordering, and confusion may arise */
      __state[i++] = y;
      __state[i++] = vy;
      __state[i++] = t;
      __solver.step();

      i = 0;
      /* Do not use a for loop to initialize the parameters, as the respective
           variables might not follow this ordering, and confusion may arise */
      y = __state[i++];
      vy = __state[i++];
      t = __state[i++];
    }

    public double[] getState() {
      return __state;
    }

    public void getRate(double[] _state, double[] _rate) {
      int i = 0;
      double y = _state[i++];
      double vy = _state[i++];
      double t = _state[i++];

      i = 0;
      _rate[i++] = vy;
      // getA runs at every RK4 stage, so ay and the liquid level are updated as side effects at
      // each stage.
      _rate[i++] = ay = buoyancy.this.getA(y,vy);
      // Time is part of the state with a rate of 1, so the solver advances t.
      _rate[i++] = 1.0;
    }

    private class _ODE_evolution1_Event1 implements StateEvent {

      public String toString() {
        return "事件";
      }

      public double getTolerance() {
        return 0.001;
      }

      public double evaluate(double[] _state) {
        int i = 0;
        double y = _state[i++];
        double vy = _state[i++];
        double t = _state[i++];
        // The sign follows out, so the value is positive on the current side: the bottom's height
        // above the surface while out, its depth below it while in. A change of sign is the event.
        if (out) {return y-height2-(ymin+level);
        }
        else {return (ymin+level)-(y-height2);
        }
      }

      public boolean action() {
        int i = 0;
        // The crossing state is loaded into the model fields for the user action and written back
        // afterwards.
        y = _ODE_evolution1.this.__state[i++];
        vy = _ODE_evolution1.this.__state[i++];
        t = _ODE_evolution1.this.__state[i++];
        boolean retValue = this.userDefinedAction();
        i = 0;
        _ODE_evolution1.this.__state[i++] = y;
        _ODE_evolution1.this.__state[i++] = vy;
        _ODE_evolution1.this.__state[i++] = t;
        return retValue;
      }

      private boolean userDefinedAction() {
        // Each crossing toggles the side, which flips the sign used by evaluate.
        out = (!out);
        return true;
      }

    }

  }

  public void _constraints1() {
    zero = 0.0;
    // The bottom face may not go below the tank floor; at the floor y = -20+4 = -16 and motion
    // stops.
    if(y-height2<ymin) {
      y = ymin+height2;

      vy = 0.0;
    }
    // Calculate buoyant forces
    Fbd = 0.0;
    if (out) {
    	Fbu = 0.0;
    }
    else {
    	// Fbu is the pressure force on the bottom face, rho0*g*depth; a bottom 4 below the surface
    	// gives 1*10*4 = 40.
    	Fbu = rho0*g*(ymin+level-y+height2);
    	// The top face is wet only once the bottom is more than one height below the surface.
    	if (y-height2<ymin+level-height) {
    		Fbd = rho0*g*(ymin+level-y-height2);
    	}
    }
    // Calculate buoyant forces in up- and down-pointing arrows
    for (int i=0;i<n;i++){
    	// i = 0 is the top face and i = n-1 the bottom; with height = 8 and n = 7 the points are
    	// 4/3 apart.
    	yp[i]=y+height2-i*height/(n-1);
    	if(yp[i]<ymin+level) {
    		// Pressure grows with depth; points above the surface get no pressure and hide their
    		// arrows.
    		ypf[i]=rho0*g*(ymin+level-yp[i]);
    		showy[i]=show ;
    	}
    	else {
    		ypf[i]=0.0;
    		showy[i]=false;
    	}
    	ypf2[i]=-ypf[i];
    	// Side arrows start ypf*fcst outside each face so that they end on the face; ypf2 holds
    	// the same pressure with the opposite sign.
    	xpr[i]=x+width2+ypf[i]*fcst;
    	xpl[i]=x-width2-ypf[i]*fcst;
    }
  }

  public void zh_tw() {
    l_play = "播放";
    l_init = "初始化";
    l_reset = "重設";
    l_pause = "暫停";
    l_step = "前進一格";
    label = l_play;
    l_title = "y(黑),vy(紅),ay(藍)";
    l_rho0 = "液體密度=0.00";
    l_rho = "物體密度=0.00";
    l_showB = "顯示浮力";

  }

  /**
   *  Sets the language and its corresponding properties
   *  @param _language String
   */
  public void locale(String _language) {
    // Only zh_tw changes the labels; any other value keeps the English ones. The model is
    // re-initialized in either case.
    if (_language.equals("zh_tw")) {
      zh_tw();
    }
    _initialize();
  }

  /**
   * Toggles between play and pause
   */
  public void playpause() {
    // Compared by reference: label is only ever assigned l_play, l_pause or the interned literal
    // "play", so identity matches equality here.
    if(label==l_play) {
      label = l_pause;
      _play();
    } else {
      label = l_play;
      _pause();
    }
  }

  /**
   * Gets object acceleration
   * object acceleration depends on vy, y and out
   * @param y double
   * @param vy double
   * @return double
   */
  public double getA(double y,double vy) {
	if (out){
		// Above the surface, only gravity acts.
		return -g;}
	else {
		// The level is recomputed from h0 and the bottom's offset from the current surface,
		// divided by 8; a bottom 4 below a level of 20 gives 20+4/8 = 20.5.
		level = h0-(y-height2-ymin-level)/8.0;
		
		if (y-height2<ymin+level-height)	{
			// When fully submerged, the acceleration is g*(rho0/rho-1)-b*vy; with rho0 = 1, rho =
			// 0.5 and g = 10 this is 10-0.5*vy.
			return g*(rho0/rho-1.0)-b*vy;
			
		}
		else {
			// When partly submerged, buoyancy scales with the submerged fraction of the height;
			// half submerged gives 10*(4/(0.5*8)-1) = 0. Damping applies only while moving down.
			if (vy<0) {
				return g*(rho0*(ymin+level-y+height2)/(rho*height)-1.0)-b*vy;
			}
			else {return g*(rho0*(ymin+level-y+height2)/(rho*height)-1.0);
			}
		}
	}
  }

  public void _method_for_clear_action() {
    // The loop is held while the traces are cleared, so no step runs in between.
    _simulation.disableLoop();
    _view.getElement("Tracey").reset();
    _view.getElement("Tracevy").reset();
    _view.getElement("Traceay").reset();
    _simulation.enableLoop();
  }

  public void _method_for_reset_action() {
    _simulation.disableLoop();
    _reset();
    _simulation.enableLoop();
  }

  public void _method_for_playpause_action() {
    _simulation.disableLoop();
    playpause();
    _simulation.enableLoop();
  }

  public double _method_for_Tank_height() {
    // 0.8*range = 32.
    return 0.8*range;
  }

  public double _method_for_Tank_width() {
    return 0.8*range;
  }

  public void _method_for_Particle_pressaction() {
    _simulation.disableLoop();
    // Velocity is zeroed so a drag starts from rest.
    vy = 0.0;
    _simulation.enableLoop();
  }

  public void _method_for_Particle_dragaction() {
    _simulation.disableLoop();
	// Dragging bypasses the event detector, so the floor clamp, out and ay are recomputed here;
	// getA also moves the level.
	if (y-height2<ymin) {y = ymin+height2;}
	if (y-height2>ymin+level) {
		out = true;
	}
	else {
		out = false;
	}
	ay = getA(y, vy);
    _simulation.enableLoop();
  }

  public void _method_for_Particle_action() {
    _simulation.disableLoop();
    // Releasing the object resumes a paused run.
    if(_isPaused()) {
      playpause();
    }
    _simulation.enableLoop();
  }

  public double _method_for_BFU_y() {
    // The arrow starts Fbu*fcst below the bottom so its tip lands on the bottom face; Fbu = 40
    // gives a 2-unit arrow.
    return y-height2-Fbu*fcst;
  }

  public boolean _method_for_BFU_visible() {
    return Fbu > 0 && show;
  }

  public double _method_for_BFD_y() {
    // Starts above the top face and has a negative size, so it points down onto the top face.
    return y+height2+Fbd*fcst;
  }
  public double _method_for_BFD_sizey() {
	    return -Fbd;
  }
  
  public boolean _method_for_BFD_visible() {
    return Fbd>0 && show;
  }

  public boolean _method_for_Arrowvy_visible() {
    return vy!=0.0;
  }

  public boolean _method_for_Arroway_visible() {
    return ay!=0.0;
  }
  public boolean _method_for_Traceay_active() {
    return _isPlaying();
  }
  public boolean _method_for_Traceay_connected() {
	return _isPlaying();
  }
  public boolean _method_for_Tracey_connected() {
    // Points are joined only while playing and once t has advanced past 0.
    return _isPlaying() && t>0;
  }
  public boolean _method_for_Tracevy_connected() {
	return _isPlaying() && t>0;
  }
  /**
   * Resets the simulation. The simulation should make sure that after
   * reseting the simulation no computational thread is running
   */
  synchronized public void reset() {
    // Values are set in dependency order: size from range, width from size, then dx and dy from
    // width and n.
    range = 40.0;
    xmin = -range/2.0;
    xmax = range/2.0;
    ymin = -range/2.0;
    ymax = range/2.0;
    t = 0.0;
    dt = 0.05;
    size = range/20.0;
    size2 = size/2.0;
    stroke = 2.0;
    npt = 400;
    width = 4*size;
    width2 = width/2.0;
    height = width;
    height2 = height/2.0;
    out = true;
    zero = 0.0;
    Fbu = 0.0;
    Fbd = 0.0;
    n = 7;
    // n must be at least 2 for dx and dy to be finite.
    dx = width/(n-1);
    xp = new double[n];
    for (int i = 0;i<n;i++) {
      xp[i] = 0.0;
    }
    fcst = 0.05;
    yp = new double[n];
    for (int i = 0;i<n;i++) {
      yp[i] = 0.0;
    }
    ypf = new double[n];
    for (int i = 0;i<n;i++) {
      ypf[i] = 0.0;
    }
    ypf2 = new double[n];
    for (int i = 0;i<n;i++) {
      ypf2[i] = 0.0;
    }
    dy = height/(n-1);
    dyf = 0.0;
    xpl = new double[n];
    for (int i = 0;i<n;i++) {
      xpl[i] = 0.0;
    }
    xpr = new double[n];
    for (int i = 0;i<n;i++) {
      xpr[i] = 0.0;
    }
    showy = new boolean[n];
    for (int i = 0;i<n;i++) {
      showy[i] = false;
    }
    show = true;
    h0 = 0.5*range;
    level = h0;
    cst = 0.125;
    x = 0.0;
    y = ymax/3.0;
    vx = 0.0;
    vy = 0.0;
    rho0 = 1.0;
    rho = 0.5;
    g = 10.0;
    b = 0.5;
    ay = 0.0;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    label = "play";
    l_step = "step";
    l_rho0 = "liquid density=0.00";
    l_rho = "object density=0.00";
    l_title = "y(black),red(vy),blue(ay)";
    l_showB =  "show BF";
    // Created last, because its constructor copies y, vy, t and dt into the new solver.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * Initializes the simulation. The simulation should assume this method
   * can be called multiple times (once per each initialization)
   */
  synchronized public void initialize() {
    // Positions are set before the solver is rebuilt from them.
    _initialization1();
    _resetSolvers();
  }

  /**
   * Performs one step of the evolution
   */
  synchronized public void step() {
    _ODEi_evolution1.step();
  }

  /**
   * Updates the simulation
   */
  synchronized public void update() {
    // Forces and arrow positions are recomputed from the new state after each step.
    _constraints1();
  }

  /**
   * Frees any resources allocated by the model
   */
  public void _freeMemory() {
  	xp = null;
	yp = null;
	ypf = null;
	ypf2  = null;
	xpl = null;
	xpr = null;
	showy = null;
	_ODEi_evolution1 = null;
    System.gc();
  }
}
