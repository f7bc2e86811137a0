// Stand-in for the OSP library, written for this project from its calls; not that library's code.
package org.opensourcephysics.numerics;

/** A system of first-order equations: its state and the rate of each variable. */
public interface ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
}
