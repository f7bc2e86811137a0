// Stand-in for the OSP library, written for this project from its calls; not that library's code.
package org.opensourcephysics.tools;

/** The full data tool; a plain holder here. */
public class ToolForDataFull extends ToolForData {
}
