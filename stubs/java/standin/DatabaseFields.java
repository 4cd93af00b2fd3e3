/* Stand-in IBM i (not a real system): QVDEFILE of the development tools, the fields of a record format with
   their DDS detail, laid out as its caller reads them: a request block that carries the return code, and an
   output of a header, a parameter section, the variable-length sections and 256-byte field entries. */
package standin;

import java.util.ArrayList;
import java.util.List;

final class DatabaseFields
{
  private DatabaseFields() {}

  private static final int FIXED = 140;
  private static final int PARMS = 80;

  /** QVDEFILE: request block (input and output), output. Return codes 0, 6 (need more), 7 (object too big), 10 (more space), 99 (no file). */
  static void qvdefile(Call c)
  {
    Out request = new Out(c.job, c.out(0));
    int available = (int) (Codec.bin4(c.in(0), 4) & 0xFFFFFFFFL);
    int objectSize = Codec.bin4(c.in(0), 8);
    Content.Entry file;
    Content.Entry format;
    try {
      file = Catalog.find(c.job, c.text(0, 30, 10), c.text(0, 40, 10), "*FILE", "CPF9812");
      format = Fields.format(c.job, file, c.text(0, 20, 10));
    } catch (Call.Escape e) {
      request.bin2(100, 99);
      return;
    }
    List<Content.Entry> fields = Members.fields(c.job, format);
    List<byte[]> sections = new ArrayList<>();
    List<byte[]> entries = new ArrayList<>();
    for (Content.Entry f : fields) entries.add(entry(c.job, f, sections));
    int varSize = 0;
    for (byte[] s : sections) varSize += 2 + s.length;
    int listOffset = FIXED + PARMS + varSize;
    int needed = listOffset + 256 * entries.size();
    request.bin2(102, c.job.content.ccsid());
    Out out = new Out(c.job, c.out(1));
    out.bin4(108, FIXED).bin4(116, FIXED + PARMS).bin4(124, listOffset).bin4(128, 256 * entries.size()).bin4(132, entries.size());
    if (available < listOffset) {
      request.bin2(100, 6);
      return;
    }
    if (needed > objectSize) {
      request.bin2(100, 7);
      return;
    }
    if (needed > available) {
      request.bin2(100, 10);
      return;
    }
    out.text(FIXED + 50, 10, file.lib()).text(FIXED + 60, 10, file.name()).text(FIXED + 70, 10, Members.inner(format));
    int at = FIXED + PARMS;
    for (byte[] s : sections) {
      out.bin2(at, s.length).raw(at + 2, s);
      at += 2 + s.length;
    }
    for (byte[] e : entries) {
      out.raw(at, e);
      at += 256;
    }
    request.bin2(100, 0);
  }

  /** One 256-byte field entry; its edit word, default and validity checks go to the variable sections. */
  private static byte[] entry(Job job, Content.Entry f, List<byte[]> sections)
  {
    String type = f.get("type", "A");
    int ccsid = job.content.ccsid();
    String[] h = Fields.headings(f);
    Out o = new Out(job, 256);
    o.bin2(2, FileDescription.typeCode(type) | (f.flag("varlen") ? 0x8000 : 0)).bin2(4, f.num("length", 0));
    o.bin2(6, "AGO".contains(type) ? f.num("ccsid", ccsid) : 0).bin2(8, f.num("digits", 0)).bin2(10, f.num("dec", 0));
    o.bin2(0x18, f.get("alias").length()).bin2(0x1A, f.num("length", 0)).bin2(0x1C, ccsid).bin2(0x1E, ccsid).bin2(0x20, ccsid);
    o.text(0x44, 30, Fields.fieldName(f)).text(0x62, 30, f.get("alias"));
    o.text(0x80, 20, h[0]).text(0x94, 20, h[1]).text(0xA8, 20, h[2]).text(0xBC, 50, f.get("text")).text(0xEE, 1, f.get("refshift", " "));
    o.text(0xF0, 1, f.get("editcode", " ")).text(0xF1, 1, f.get("editsymbol", " "));
    o.raw(0xF2, new byte[] {(byte) 0x04, (byte) (f.flag("null") ? 0x80 : 0)});
    o.raw(0xF6, new byte[] {(byte) FileDescription.dateCode(f.get("datfmt"))});
    o.text(0xF7, 1, f.get("datsep", " ")).raw(0xFE, new byte[] {3});
    if (!f.get("editword").isEmpty()) {
      byte[] w = Codec.bytes(job, f.get("editword"));
      o.bin2(0x14, sections.size()).bin2(0x16, w.length);
      sections.add(w);
    }
    if (!f.get("dft").isEmpty()) {
      byte[] v = Codec.bytes(job, f.get("dft"));
      Out d = new Out(job, 16 + v.length).bin2(0, 16 + v.length).raw(2, new byte[] {(byte) (f.flag("dftval") ? 1 : 0)}).raw(16, v);
      o.bin2(0x0C, v.length).bin2(0x0E, sections.size());
      sections.add(d.b);
    }
    String values = f.get("values");
    String range = f.get("range");
    if (!values.isEmpty() || !range.isEmpty()) {
      String[] parms = (values.isEmpty() ? range : values).split(",");
      List<byte[]> bytes = new ArrayList<>();
      int size = 32;
      for (String p : parms) {
        bytes.add(Codec.bytes(job, p));
        size += 16 + bytes.get(bytes.size() - 1).length;
      }
      Out v = new Out(job, size).bin2(0, 1).raw(16, new byte[] {(byte) (values.isEmpty() ? 0x71 : 0x72)}).bin2(17, parms.length);
      int at = 32;
      for (byte[] p : bytes) {
        v.bin2(at, p.length).raw(at + 16, p);
        at += 16 + p.length;
      }
      o.bin2(0x10, 1).bin2(0x12, sections.size());
      sections.add(v.b);
    }
    return o.b;
  }
}
