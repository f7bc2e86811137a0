// Stand-in for the EJS library, written for this project from its calls; not that library's code.
package org.colos.ejs.library.external;

/** The link to an external application. This program connects to none. */
public class ExternalApp {
  /** Sends the initial conditions to the application: with none connected there is nothing to send. */
  public void resetIC() { }
}
