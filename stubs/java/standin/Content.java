/* Stand-in IBM i (not a real system): the content of the stand-in system, read from a folder that holds a
   plain text catalog (catalog.txt, a line an entity) and an ifs/ folder that is the IFS root. */
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Content
{
  /** One line of the catalog: a kind, a key (such as LIB/OBJ) and named values. */
  public static final class Entry
  {
    public final String kind;
    public final String key;
    final Map<String, String> values = new LinkedHashMap<>();

    Entry(String kind, String key)
    {
      this.kind = kind;
      this.key = key;
    }

    public String get(String name) { return get(name, ""); }

    public String get(String name, String otherwise)
    {
      String v = values.get(name);
      return v != null ? v : otherwise;
    }

    public int num(String name, int otherwise)
    {
      String v = values.get(name);
      return v != null && !v.isEmpty() ? Integer.parseInt(v) : otherwise;
    }

    public boolean flag(String name) { return get(name).equalsIgnoreCase("Y"); }

    /** The part of the key before the first '/', or the key. */
    public String lib() { return key.contains("/") ? key.substring(0, key.indexOf('/')) : key; }

    /** The part of the key after the first '/'. */
    public String name() { return key.substring(key.indexOf('/') + 1); }
  }

  private static final Map<String, Content> LOADED = new ConcurrentHashMap<>();

  private final File folder;
  private final List<Entry> entries = new ArrayList<>();

  /** The content the setting standin.content names, by default the sample content in stubs/content. */
  public static Content current()
  {
    String folder = System.getProperty("standin.content", "stubs/content");
    return LOADED.computeIfAbsent(new File(folder).getAbsolutePath(), Content::new);
  }

  private Content(String folder)
  {
    this.folder = new File(folder);
    try {
      for (String line : Files.readAllLines(new File(folder, "catalog.txt").toPath(), StandardCharsets.UTF_8)) {
        List<String> words = split(line.trim());
        if (words.isEmpty() || words.get(0).startsWith("#")) continue;
        boolean keyed = words.size() > 1 && !words.get(1).contains("=");
        Entry e = new Entry(words.get(0), keyed ? words.get(1).toUpperCase() : "");
        for (String w : words.subList(keyed ? 2 : 1, words.size())) {
          int eq = w.indexOf('=');
          e.values.put(w.substring(0, eq), w.substring(eq + 1));
        }
        entries.add(e);
      }
    } catch (IOException e) {
      throw new IllegalStateException("stand-in content not readable: " + folder, e);
    }
  }

  /** Splits a line at blanks outside double quotes; the quotes themselves are dropped. */
  private static List<String> split(String line)
  {
    List<String> words = new ArrayList<>();
    StringBuilder w = new StringBuilder();
    boolean quoted = false;
    for (char c : line.toCharArray()) {
      if (c == '"') {
        quoted = !quoted;
      } else if (c == ' ' && !quoted) {
        if (w.length() > 0) words.add(w.toString());
        w.setLength(0);
      } else {
        w.append(c);
      }
    }
    if (w.length() > 0) words.add(w.toString());
    return words;
  }

  public List<Entry> all(String kind)
  {
    List<Entry> found = new ArrayList<>();
    for (Entry e : entries) if (e.kind.equals(kind)) found.add(e);
    return found;
  }

  public Entry one(String kind, String key)
  {
    for (Entry e : entries) if (e.kind.equals(kind) && e.key.equals(key)) return e;
    return null;
  }

  public Entry system() { return one("system", ""); }

  public int ccsid() { return system().num("ccsid", 37); }

  /** The release as the toolbox gives it: version, release and modification in bytes 2, 1 and 0. */
  public int vrm()
  {
    String v = system().get("release", "V7R4M0");
    return (Integer.parseInt(v.substring(1, 2)) << 16) | (Integer.parseInt(v.substring(3, 4)) << 8)
        | Integer.parseInt(v.substring(5, 6));
  }

  public Object systemValue(String name) { return system().get(name); }

  public File ifsRoot() { return new File(folder, "ifs"); }
}
