/* Stand-in IBM i (not a real system): look-ups over the content that many programs share: libraries,
   objects, generic names, special library values and host date forms. */
package standin;

import java.util.ArrayList;
import java.util.List;

final class Catalog
{
  private Catalog() {}

  /** True when the name matches a generic name: *ALL, ABC*, or an exact name. */
  static boolean matches(String pattern, String name)
  {
    pattern = pattern.trim().toUpperCase();
    name = name.trim().toUpperCase();
    if (pattern.equals("*ALL")) return true;
    if (pattern.equals("*ALLUSR")) return !name.startsWith("Q");
    if (pattern.equals("*IBM")) return name.startsWith("Q");
    if (pattern.length() > 1 && pattern.endsWith("*")) return name.startsWith(pattern.substring(0, pattern.length() - 1));
    return pattern.equals(name);
  }

  static Content.Entry object(Job job, String library, String name, String type)
  {
    for (Content.Entry e : job.content.all("obj")) {
      if (e.lib().equals(library) && e.name().equals(name) && e.get("type").equalsIgnoreCase(type)) return e;
    }
    return null;
  }

  static boolean libraryExists(Job job, String library)
  {
    return library.equals("QTEMP") || object(job, "QSYS", library, "*LIB") != null;
  }

  /**
   * The libraries a library value stands for: *LIBL, *USRLIBL, *CURLIB, *ALL, *ALLUSR, a generic name or a
   * name. A named library that does not exist is an escape message CPF9810.
   */
  static List<String> libraries(Job job, String value)
  {
    value = value.trim().toUpperCase();
    List<String> libs = new ArrayList<>();
    switch (value) {
      case "*LIBL": return job.libraryList();
      case "*USRLIBL":
        if (!job.currentLibrary().isEmpty()) libs.add(job.currentLibrary());
        libs.addAll(job.part("usrlibl"));
        return libs;
      case "*CURLIB":
        if (job.currentLibrary().isEmpty()) throw Call.escape("CPF2110", "Current library not found.");
        libs.add(job.currentLibrary());
        return libs;
      default:
    }
    if (value.startsWith("*ALL") || value.endsWith("*")) {
      for (Content.Entry e : job.content.all("obj")) {
        if (e.lib().equals("QSYS") && e.get("type").equals("*LIB")
            && (value.startsWith("*ALL") || matches(value, e.name()))
            && !(value.equals("*ALLUSR") && e.name().startsWith("Q"))) {
          libs.add(e.name());
        }
      }
      return libs;
    }
    if (!libraryExists(job, value)) throw Call.notFound("CPF9810", "Library " + value);
    libs.add(value);
    return libs;
  }

  /** Finds one object through a library value; a missing library or object is an escape message. */
  static Content.Entry find(Job job, String library, String name, String type, String missingId)
  {
    for (String lib : libraries(job, library)) {
      Content.Entry e = object(job, lib, name.toUpperCase(), type);
      if (e != null) return e;
    }
    throw Call.notFound(missingId, "Object " + name + " in library " + library + " type " + type);
  }

  /** An ISO date such as 2024-03-01T09:30:00 in the host form CYYMMDDHHMMSS; blank when not given. */
  static String cyy(String iso)
  {
    if (iso == null || iso.isEmpty()) return "";
    String d = iso.replaceAll("[^0-9]", "");
    d = (d + "000000").substring(0, 14);
    return (d.startsWith("19") ? "0" : "1") + d.substring(2);
  }
}
