/* Stand-in IBM i (not a real system): the job of one connection, with its own QTEMP user spaces and the
   library list the content gives it. */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Job
{
  final Content content;
  private final Map<String, byte[]> spaces = new HashMap<>();

  Job(Content content) { this.content = content; }

  public Content content() { return content; }

  public synchronized void createSpace(String path, int size, byte initial)
  {
    byte[] space = new byte[size];
    Arrays.fill(space, initial);
    spaces.put(path.toUpperCase(), space);
  }

  public synchronized byte[] space(String path) { return spaces.get(path.toUpperCase()); }

  /** Writes data into a user space named by its 20-byte API name (name, library), growing it as needed. */
  synchronized void writeSpace(String name, String library, byte[] data)
  {
    String path = "/QSYS.LIB/" + library + ".LIB/" + name + ".USRSPC";
    byte[] space = space(path);
    if (space == null) throw Call.notFound("CPF9801", "Object " + name + " in library " + library);
    spaces.put(path.toUpperCase(), java.util.Arrays.copyOf(data, Math.max(space.length, data.length)));
  }

  Content.Entry attrs() { return content.one("job", ""); }

  List<String> part(String name)
  {
    List<String> libs = new ArrayList<>();
    for (String l : attrs().get(name).split(",")) if (!l.isBlank()) libs.add(l.trim().toUpperCase());
    return libs;
  }

  String currentLibrary() { return attrs().get("curlib").toUpperCase(); }

  /** The whole library list: system part, product part, current library, user part. */
  List<String> libraryList()
  {
    List<String> libs = new ArrayList<>(part("syslibl"));
    libs.addAll(part("prodlibl"));
    if (!currentLibrary().isEmpty()) libs.add(currentLibrary());
    libs.addAll(part("usrlibl"));
    return libs;
  }
}
