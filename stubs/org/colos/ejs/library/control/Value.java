// Stand-in for the EJS library, written for this project from its calls; not that library's code.
package org.colos.ejs.library.control;

/** A value of the view's variable table. */
public class Value {
  private final Object object;

  Value(Object object) { this.object = object; }

  public Object getObject() { return object; }
}
