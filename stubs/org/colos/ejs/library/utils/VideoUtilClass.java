// Stand-in for the EJS library, written for this project from its calls; not that library's code.
package org.colos.ejs.library.utils;

/** A plain holder for the video tools, which this program does not use. */
public class VideoUtilClass {
}
