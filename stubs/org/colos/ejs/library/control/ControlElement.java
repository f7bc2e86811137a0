// Stand-in for the EJS library, written for this project from its calls; not that library's code.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;

/**
 * An element of a view. A property's text is "%name%", a view variable shown read-only;
 * "%_model.m()%", the method's result read at each refresh; a name in the variable table,
 * bound both ways; or else a constant. Constants are applied when set, the others at each
 * refresh too.
 */
public abstract class ControlElement {
  protected EjsControl control = null;
  protected final Map<String, String> properties = new LinkedHashMap<>();

  public abstract Object getObject();

  /** Takes one property's value. */
  protected abstract void apply(String name, Object value);

  public ControlElement setProperty(String name, String value) {
    properties.put(name, value);
    if (name.equals("parent")) control.getElement(value).add(this);
    else apply(name, value(value));
    return this;
  }

  /** Empties what the element has gathered. */
  public void reset() { }

  /** Takes the current value of every property that is not a constant. */
  protected void refresh() {
    properties.forEach((name, text) -> { if (!isConstant(text)) apply(name, value(text)); });
  }

  /** Adds a child element's component, at its position in a border layout. */
  protected void add(ControlElement child) {
    String _position = child.properties.get("position");
    if (_position != null) _position = Character.toUpperCase(_position.charAt(0)) + _position.substring(1);
    ((Container) getObject()).add((Component) child.getObject(), _position);
  }

  private boolean isConstant(String text) {
    return !text.startsWith("%") && !control.table.containsKey(text);
  }

  private Object value(String text) {
    if (text.startsWith("%")) {
      String _inner = text.substring(1, text.length() - 1);
      return _inner.endsWith(")") ? control.call(_inner) : control.table.get(_inner);
    }
    return control.table.containsKey(text) ? control.table.get(text) : text.replace("\"", "");
  }

  /** The current value of a property, or null when it is not set. */
  public Object get(String name) {
    String _text = properties.get(name);
    return _text == null ? null : value(_text);
  }

  /** A user's change: the variable bound to the property takes the value, and its listeners run. */
  public void change(String name, Object value) {
    String _variable = properties.get(name);
    if (_variable != null && control.table.containsKey(_variable)) control.change(_variable, value);
  }

  /** Runs the action of a user's change, then the second action. */
  public void fire(String action) {
    run(action);
    run("_ejs_SecondAction_");
  }

  /** Runs the action set under that property, if any. */
  protected void run(String action) {
    String _text = properties.get(action);
    if (_text != null) control.call(_text);
  }

  protected static double num(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble((String) value);
  }

  protected static boolean bool(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean((String) value);
  }

  protected static int[] ints(Object value) {
    String[] _parts = ((String) value).split(",");
    int[] _numbers = new int[_parts.length];
    for (int i = 0; i < _parts.length; i++) _numbers[i] = Integer.parseInt(_parts[i].trim());
    return _numbers;
  }

  /** A colour by its name in java.awt.Color, or as "r,g,b". */
  protected static Color color(Object value) {
    String _text = (String) value;
    if (_text.contains(",")) { int[] _rgb = ints(_text); return new Color(_rgb[0], _rgb[1], _rgb[2]); }
    try { return (Color) Color.class.getField(_text).get(null); }
    catch (ReflectiveOperationException _exc) { throw new IllegalArgumentException("No colour " + _text, _exc); }
  }

  /** "border", "hbox" or "grid:rows,columns,hgap,vgap". */
  protected static LayoutManager layout(Container target, String spec) {
    if (spec.equals("border")) return new BorderLayout();
    if (spec.equals("hbox")) return new BoxLayout(target, BoxLayout.X_AXIS);
    int[] _grid = ints(spec.substring(spec.indexOf(':') + 1));
    return new GridLayout(_grid[0], _grid[1], _grid[2], _grid[3]);
  }
}
