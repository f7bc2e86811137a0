// Stand-in for the OSP library, written for this project from its calls; not that library's code.
package org.opensourcephysics.tools;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Finds resources such as pages under its search paths: URL prefixes or class path folders. */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) {
    searchPaths.add(path);
  }

  /** The first search path under which the resource can be read, or null. */
  public static URL getResource(String name) {
    for (String _path : searchPaths) {
      try {
        URL _url = _path.contains(":") ? new URL(_path + name) : ResourceLoader.class.getClassLoader().getResource(_path + name);
        if (_url != null) {
          try (InputStream _in = _url.openStream()) { return _url; }
        }
      }
      catch (IOException _exc) { }
    }
    return null;
  }
}
