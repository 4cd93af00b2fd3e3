/* Stand-in IBM i (not a real system): members and record formats of files, and object locks: QUSLMBR,
   QUSRMBRD, QUSLRCD and QWCLOBJL. */
package standin;

import java.util.ArrayList;
import java.util.List;

final class Members
{
  private Members() {}

  /** The file a 20-byte parameter names (file, library), found through the library value. */
  static Content.Entry file(Call c, int parameter)
  {
    return Catalog.find(c.job, c.text(parameter, 10, 10), c.text(parameter, 0, 10), "*FILE", "CPF9812");
  }

  /** The catalog entries of a kind whose key is LIB/FILE(NAME...), in catalog order. */
  static List<Content.Entry> of(Job job, String kind, Content.Entry file)
  {
    List<Content.Entry> found = new ArrayList<>();
    for (Content.Entry e : job.content.all(kind)) if (e.key.startsWith(file.key + "(")) found.add(e);
    return found;
  }

  /** The name inside the parentheses of a LIB/FILE(NAME) key. */
  static String inner(Content.Entry e) { return e.key.substring(e.key.indexOf('(') + 1, e.key.indexOf(')')); }

  /** The fields of a record format, in order. */
  static List<Content.Entry> fields(Job job, Content.Entry format)
  {
    List<Content.Entry> found = new ArrayList<>();
    for (Content.Entry e : job.content.all("fld")) if (e.key.startsWith(format.key + ".")) found.add(e);
    return found;
  }

  /** The file type a list header gives: *PHY, *LGL, or * and the attribute (*DSPF, ...). */
  static String fileType(Content.Entry file)
  {
    String attr = file.get("attr");
    return attr.equals("PF") ? "*PHY" : attr.equals("LF") ? "*LGL" : "*" + attr;
  }

  static int recordLength(Job job, Content.Entry format)
  {
    int n = 0;
    for (Content.Entry f : fields(job, format)) n += f.num("length", 0);
    return n;
  }

  /** QUSLMBR MBRL0200: user space, format, file and library, member name, override, error code. */
  static void quslmbr(Call c)
  {
    try {
      Content.Entry file = file(c, 2);
      String pattern = c.text(3);
      List<byte[]> rows = new ArrayList<>();
      List<Content.Entry> members = of(c.job, "mbr", file);
      for (Content.Entry m : members) {
        if (!Catalog.matches(pattern, inner(m))) continue;
        Out o = new Out(c.job, 100);
        o.text(0, 10, inner(m)).text(10, 10, m.get("type")).text(20, 13, Catalog.cyy(m.get("created")));
        o.text(33, 13, Catalog.cyy(m.get("changed"))).text(46, 50, m.get("text")).bin4(96, m.num("ccsid", c.job.content.ccsid()));
        rows.add(o.b);
      }
      Out h = new Out(c.job, 92);
      h.text(0, 10, file.name()).text(10, 10, file.lib()).text(20, 10, file.get("attr")).text(30, 50, file.get("text"));
      h.bin4(80, members.size()).text(84, 4, file.flag("src") ? "1" : "0").bin4(88, c.job.content.ccsid());
      Lists.toSpace(c, 0, Lists.build(c.job, c.text(1), "QUSLMBR", h.b, rows, 100, 192));
    } catch (Call.Escape e) {
      c.error(5, e.id, e.getMessage());
    }
  }

  /** QUSRMBRD MBRD0200: receiver, length, format, file and library, member, override, error code. */
  static void qusrmbrd(Call c)
  {
    try {
      Content.Entry file = file(c, 3);
      String name = c.text(4);
      Content.Entry m = null;
      for (Content.Entry e : of(c.job, "mbr", file)) {
        if (name.equals("*FIRST") ? m == null : inner(e).equals(name)) m = e;
      }
      if (m == null) throw Call.notFound("CPF9815", "Member " + name + " file " + file.name() + " in library " + file.lib());
      Out o = new Out(c.job, c.out(0));
      o.bin4(0, Math.min(260, c.bin4(1, 0))).bin4(4, 260);
      o.text(8, 10, file.name()).text(18, 10, file.lib()).text(28, 10, inner(m)).text(38, 10, file.get("attr"));
      o.text(48, 10, m.get("type")).text(58, 13, Catalog.cyy(m.get("created"))).text(71, 13, Catalog.cyy(m.get("changed")));
      o.text(84, 50, m.get("text")).text(134, 1, file.flag("src") ? "1" : "0").text(135, 1, "0");
      o.text(136, 1, file.get("attr").equals("LF") ? "1" : "0").text(137, 1, "N").text(138, 2, "");
      o.bin4(140, m.num("records", 0)).bin4(144, m.num("deleted", 0)).bin4(148, 4096).bin4(152, 0).bin4(156, 1);
      o.text(160, 13, Catalog.cyy(m.get("changed"))).text(173, 13, "").text(186, 13, "").text(199, 27, "");
      o.bin4(226, 1).bin4(230, 1).bin4(234, c.job.content.ccsid());
    } catch (Call.Escape e) {
      c.error(6, e.id, e.getMessage());
    }
  }

  /** QUSLRCD RCDL0100/0200/0300: user space, format, file and library, override, error code. */
  static void quslrcd(Call c)
  {
    try {
      Content.Entry file = file(c, 2);
      String format = c.text(1);
      int size = format.equals("RCDL0100") ? 10 : format.equals("RCDL0200") ? 88 : format.equals("RCDL0300") ? 38 : 0;
      if (size == 0) throw Call.escape("CPF3C21", "Format name " + format + " is not valid.");
      List<byte[]> rows = new ArrayList<>();
      for (Content.Entry r : of(c.job, "fmt", file)) {
        Out o = new Out(c.job, size).text(0, 10, inner(r));
        if (size == 88) {
          o.text(10, 14, r.get("levelid")).bin4(24, recordLength(c.job, r)).bin4(28, fields(c.job, r).size());
          o.text(32, 50, r.get("text")).text(82, 2, "").bin4(84, c.job.content.ccsid());
        } else if (size == 38) {
          o.text(10, 2, r.get("indicator", "01")).bin4(12, recordLength(c.job, r)).text(16, 20, r.get("rcdtype", "*RECORD"));
          o.text(36, 1, r.flag("slno") ? "1" : "0").text(37, 1, r.flag("indara") ? "1" : "0");
        }
        rows.add(o.b);
      }
      Out h = new Out(c.job, 116);
      h.text(0, 10, file.name()).text(10, 10, file.lib()).text(20, 10, fileType(file));
      h.text(30, 50, file.get("text")).bin4(80, c.job.content.ccsid()).text(84, 13, Catalog.cyy(file.get("created"))).text(97, 19, "");
      Lists.toSpace(c, 0, Lists.build(c.job, format, "QUSLRCD", h.b, rows, size, 192));
    } catch (Call.Escape e) {
      c.error(4, e.id, e.getMessage());
    }
  }

  /** QWCLOBJL OBJL0100: user space, format, object and library, type, member, error code. */
  static void qwclobjl(Call c)
  {
    try {
      String type = c.text(3);
      Content.Entry obj = Catalog.find(c.job, c.text(2, 10, 10), c.text(2, 0, 10), type, type.equals("*FILE") ? "CPF9812" : "CPF9801");
      String member = c.text(4);
      List<byte[]> rows = new ArrayList<>();
      for (Content.Entry l : c.job.content.all("lock")) {
        if (!l.key.equals(obj.key) || !l.get("type").equals(type)) continue;
        if (!member.isEmpty() && !l.get("member").equals(member)) continue;
        Out o = new Out(c.job, 64);
        o.text(0, 10, l.get("job")).text(10, 10, l.get("user")).text(20, 6, l.get("number")).text(26, 10, l.get("state"));
        o.bin4(36, l.num("status", 1)).bin4(40, l.num("locktype", 1)).text(44, 10, l.get("member")).text(54, 10, "");
        rows.add(o.b);
      }
      Lists.toSpace(c, 0, Lists.build(c.job, c.text(1), "QWCLOBJL", null, rows, 64, 192));
    } catch (Call.Escape e) {
      c.error(5, e.id, e.getMessage());
    }
  }
}
