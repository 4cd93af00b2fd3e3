/* Stand-in IBM i (not a real system): list APIs' output, the generic list header and its user space. */
package standin;

import java.util.List;

final class Lists
{
  private Lists() {}

  /**
   * A generic list: header at 0 (offsets 104 to 136), then a list specific header section, then the entries.
   * @param listOffset where the header section starts (192 for a user space, or the caller's fixed part)
   */
  static byte[] build(Job job, String format, String api, byte[] section, List<byte[]> entries, int entrySize, int listOffset)
  {
    int sectionSize = section == null ? 0 : section.length;
    int dataOffset = listOffset + sectionSize;
    Out o = new Out(job, dataOffset + entries.size() * entrySize);
    o.bin4(64, 192).text(68, 4, "0100").text(72, 8, format).text(80, 10, api).text(90, 13, "").text(103, 1, "C");
    o.bin4(104, o.b.length).bin4(108, 0).bin4(112, 0);
    o.bin4(116, sectionSize > 0 ? listOffset : 0).bin4(120, sectionSize);
    o.bin4(124, dataOffset).bin4(128, entries.size() * entrySize).bin4(132, entries.size()).bin4(136, entrySize);
    if (listOffset >= 144) o.bin4(140, job.content.ccsid());
    if (section != null) o.raw(listOffset, section);
    for (int i = 0; i < entries.size(); i++) o.raw(dataOffset + i * entrySize, entries.get(i));
    return o.b;
  }

  /** Writes a list into the user space that a 20-byte parameter names (name, library). */
  static void toSpace(Call c, int parameter, byte[] list)
  {
    String name = c.text(parameter, 0, 10);
    String library = c.text(parameter, 10, 10);
    c.job.writeSpace(name, library, list);
  }

  /** A generic list whose entries have lengths of their own (size of each entry 0). */
  static byte[] variable(Job job, String format, String api, byte[] section, List<byte[]> entries)
  {
    int total = 0;
    for (byte[] e : entries) total += e.length;
    byte[] joined = new byte[total];
    int at = 0;
    for (byte[] e : entries) {
      System.arraycopy(e, 0, joined, at, e.length);
      at += e.length;
    }
    byte[] list = build(job, format, api, section, total == 0 ? List.of() : List.of(joined), total, 192);
    new Out(job, list).bin4(132, entries.size()).bin4(136, 0);
    return list;
  }
}
