// Stand-in for the EJS library, written for this project from its calls; not that library's code.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/** The translator of a simulation's texts: a plain holder, as no translations ship with this program. */
public class TranslatorUtilClass {
  public TranslatorUtilClass(Simulation simulation) { }
}
