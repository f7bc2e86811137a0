// Stand-in for the EJS library, written for this project from its calls; not that library's code.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A view: a table of variables that the model fills through propagateValues() and reads back
 * through read(String), and the elements whose properties are bound to it. An action string
 * such as _model.m(), m() or m("arg") calls that public method on a target or on the view.
 */
public abstract class EjsControl {
  private static int defaultScreen = 0;

  final Simulation simulation;
  final Map<String, Object> table = new HashMap<>();
  private final Map<String, Object> targets = new LinkedHashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;
  private URL userCodebase = null;

  public EjsControl(Simulation simulation, String name, Frame frame) {
    this.simulation = simulation;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }
  public static int getDefaultScreen() { return defaultScreen; }

  /** Fills the table from the model. */
  public abstract void propagateValues();

  /** Copies one variable of the table into the model. */
  public abstract void read(String name);

  /** The listener action of a variable: the model takes its new value. */
  public void apply(String name) { read(name); }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, k -> new ArrayList<>()).add(action);
  }

  /** Whether a change made in the view is passed on to the model through the listeners. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public void setValue(String name, Object value) { table.put(name, value); }
  public Value getValue(String name) { return new Value(table.get(name)); }
  public double getDouble(String name) { return ((Number) table.get(name)).doubleValue(); }
  public int getInt(String name) { return ((Number) table.get(name)).intValue(); }
  public boolean getBoolean(String name) { return (Boolean) table.get(name); }
  public String getString(String name) { return (String) table.get(name); }

  /** The table takes the model's values and every element follows it. */
  public void update() {
    propagateValues();
    for (ControlElement _element : elements.values()) _element.refresh();
  }

  /** Starts every element anew: traces empty, windows shown. */
  public void initialize() {
    for (ControlElement _element : elements.values()) _element.reset();
  }

  /** The subclass restores its literal settings first. */
  public void reset() { initialize(); }

  /** Gives each drawing panel the right-click menu of the simulation's description pages. */
  public void addElementsMenuEntries() {
    for (ControlElement _element : elements.values()) {
      if (_element.getObject() instanceof DrawingPanel2D) {
        ((JComponent) _element.getObject()).setComponentPopupMenu(simulation.getDescriptionMenu());
      }
    }
  }

  /** A change made in the view: the table takes it, then the variable's listeners run. */
  void change(String variable, Object value) {
    table.put(variable, value);
    if (updateSimulation) for (String _action : listeners.getOrDefault(variable, List.of())) call(_action);
  }

  /** Calls target.method(), method() or method("arg") and returns its result. */
  Object call(String text) {
    int _open = text.indexOf('('), _dot = text.lastIndexOf('.', _open);
    String _name = text.substring(_dot + 1, _open);
    String _arg = text.substring(_open + 1, text.length() - 1).replace("\"", "");
    List<Object> _owners = new ArrayList<>();
    if (_dot < 0) { _owners.add(this); _owners.addAll(targets.values()); }
    else _owners.add(targets.get(text.substring(0, _dot)));
    for (Object _owner : _owners) {
      for (Method _method : _owner.getClass().getMethods()) {
        if (_method.getName().equals(_name) && _method.getParameterCount() == (_arg.isEmpty() ? 0 : 1)) {
          try { return _arg.isEmpty() ? _method.invoke(_owner) : _method.invoke(_owner, _arg); }
          catch (ReflectiveOperationException _exc) { throw new IllegalStateException(text, _exc); }
        }
      }
    }
    throw new IllegalArgumentException("No method for " + text);
  }
}
