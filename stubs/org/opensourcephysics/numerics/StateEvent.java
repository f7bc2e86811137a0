// Stand-in for the OSP library, written for this project from its calls; not that library's code.
package org.opensourcephysics.numerics;

/** An event that happens where evaluate crosses from above zero to below minus the tolerance. */
public interface StateEvent {
  double getTolerance();
  double evaluate(double[] state);
  boolean action();
}
