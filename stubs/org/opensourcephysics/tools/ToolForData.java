// Stand-in for the OSP library, written for this project from its calls; not that library's code.
package org.opensourcephysics.tools;

/** The tool that data is sent to; it is held, nothing more. */
public class ToolForData {
  private static ToolForData tool = null;

  public static void setTool(ToolForData newTool) { tool = newTool; }
}
