// Stand-in for the OSP library, written for this project from its calls; not that library's code.
package org.opensourcephysics.numerics;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;

/** The classical fourth-order Runge-Kutta method, one step at a time, done by commons-math3. */
public class RK4 implements FirstOrderDifferentialEquations {
  private final ODE ode;

  public RK4(ODE ode) { this.ode = ode; }

  public int getDimension() { return ode.getState().length; }

  public void computeDerivatives(double t, double[] state, double[] rate) { ode.getRate(state, rate); }

  /** Advances the state in place by one step of length h. */
  public void step(double[] state, double h) {
    double[] _next = new ClassicalRungeKuttaIntegrator(h).singleStep(this, 0.0, state, h);
    System.arraycopy(_next, 0, state, 0, state.length);
  }
}
