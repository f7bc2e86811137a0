// Stand-in for the EJS library, written for this project from its calls; not that library's code.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * A slider bound to a double variable between minimum and maximum, in STEPS steps. Its title
 * shows the value through its format, a DecimalFormat pattern; closest snaps to the ticks.
 */
public class ControlSlider extends ControlElement {
  private static final int STEPS = 1000;
  private final JSlider slider = new JSlider(0, STEPS, 0);
  private final TitledBorder border = BorderFactory.createTitledBorder("");
  private double value = 0.0, minimum = 0.0, maximum = 1.0;
  private String format = "0.00";
  private boolean closest = false;
  private boolean setting = false;

  public ControlSlider() {
    slider.setBorder(border);
    slider.addChangeListener(e -> {
      if (setting) return;
      double _value = minimum + (maximum - minimum) * slider.getValue() / STEPS;
      if (closest) {
        double _tick = (maximum - minimum) * slider.getMajorTickSpacing() / STEPS;
        _value = minimum + Math.round((_value - minimum) / _tick) * _tick;
      }
      change("variable", _value);
      fire("action");
    });
  }

  public Object getObject() { return slider; }

  protected void apply(String name, Object value) {
    switch (name) {
      case "variable" -> this.value = num(value);
      case "value" -> change("variable", this.value = num(value));
      case "minimum" -> minimum = num(value);
      case "maximum" -> maximum = num(value);
      case "format" -> format = (String) value;
      case "ticks" -> {
        slider.setMajorTickSpacing(STEPS / ((int) num(value) - 1));
        slider.setPaintTicks(true);
      }
      case "closest" -> closest = bool(value);
      default -> { return; }
    }
    setting = true;
    slider.setValue((int) Math.round((this.value - minimum) / (maximum - minimum) * STEPS));
    setting = false;
    String _title = new DecimalFormat(format).format(this.value);
    if (!_title.equals(border.getTitle())) {
      border.setTitle(_title);
      slider.repaint();
    }
  }
}
