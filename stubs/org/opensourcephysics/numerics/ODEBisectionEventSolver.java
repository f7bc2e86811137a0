// Stand-in for the OSP library, written for this project from its calls; not that library's code.
package org.opensourcephysics.numerics;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.analysis.solvers.BisectionSolver;

/**
 * Steps an ODE's own state array in place. When at the end of a step an event's evaluate is
 * below minus its tolerance, the length at which it reaches that value is found by bisection,
 * the state is set there, the event's action runs, and the rest of the step goes on.
 */
public class ODEBisectionEventSolver {
  private final ODE ode;
  private final RK4 method;
  private final List<StateEvent> events = new ArrayList<>();
  private double stepSize = 0.1;

  /** The method class names the stepping method; RK4 is the one written here. */
  public ODEBisectionEventSolver(ODE ode, Class<?> methodClass) {
    this.ode = ode;
    this.method = new RK4(ode);
  }

  public void addEvent(StateEvent event) { events.add(event); }
  public void initialize(double stepSize) { this.stepSize = stepSize; }
  public double getStepSize() { return stepSize; }
  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public void step() {
    double[] _state = ode.getState();
    double _remaining = stepSize;
    while (_remaining > 0) {
      double[] _start = _state.clone();
      method.step(_state, _remaining);
      StateEvent _event = events.stream().filter(e -> e.evaluate(_state) < -e.getTolerance()).findFirst().orElse(null);
      if (_event == null) return;
      double _length = new BisectionSolver(1e-12).solve(100, h -> {
        double[] _trial = _start.clone();
        method.step(_trial, h);
        return _event.evaluate(_trial) + _event.getTolerance();
      }, 0.0, _remaining);
      System.arraycopy(_start, 0, _state, 0, _state.length);
      method.step(_state, _length);
      _event.action();
      _remaining -= _length;
    }
  }
}
