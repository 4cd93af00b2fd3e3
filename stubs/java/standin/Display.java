/* Stand-in IBM i (not a real system): display files, edit codes, the job's edit settings and sort sequences:
   QDFRTVFD, QECCVTEC, RSEDECW.retrieveEditCodes and QLGRTVSS. */
package standin;

import java.nio.charset.Charset;
import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class Display
{
  private Display() {}

  /** Marks in a mask being built: digit replace (x'20') and significance start (x'21'). */
  private static final char DIGIT = '\uE000';
  private static final char SIGNIFICANCE = '\uE001';

  /** Data type letters in the order of their DSPF0100 codes. */
  private static final String TYPES = "AXNYWDISBPFJOEMGLTZ";

  /**
   * QDFRTVFD DSPF0100: receiver, length, format, file and library, error code. Laid out as base, file header,
   * record format table, level-id table, record headers with their field indexing tables and field headers,
   * then the where-used file section with its record sections and name table.
   */
  static void qdfrtvfd(Call c)
  {
    Content.Entry file;
    try {
      file = Catalog.find(c.job, c.text(3, 10, 10), c.text(3, 0, 10), "*FILE", "CPF9812");
      if (!file.get("attr").equals("DSPF")) throw Call.escape("CPF3210", "File " + file.name() + " not a display file.");
    } catch (Call.Escape e) {
      c.error(4, e.id, e.getMessage());
      return;
    }
    List<Content.Entry> formats = Members.of(c.job, "fmt", file);
    List<String> names = new ArrayList<>();
    Out o = new Out(c.job, 65536);
    int fh = 32;
    int rft = 32;
    int lvl = rft + 16 * formats.size();
    int at = lvl + 16 * formats.size();
    o.bin2(8, fh).bin2(10, formats.size()).bin2(17, c.job.content.ccsid());
    o.bin4(fh, rft).bin4(fh + 12, lvl);
    List<List<Content.Entry>> fieldsOf = new ArrayList<>();
    for (int r = 0; r < formats.size(); r++) {
      Content.Entry f = formats.get(r);
      List<Content.Entry> fields = Members.fields(c.job, f);
      fieldsOf.add(fields);
      o.text(fh + rft + 16 * r, 10, Members.inner(f)).bin4(fh + rft + 16 * r + 12, at);
      o.text(fh + lvl + 16 * r, 13, f.get("levelid"));
      int rh = fh + at;
      int fit = 32;
      o.bin4(rh + 4, fit).bin2(rh + 16, fields.size());
      int flh = fit + 8 * fields.size();
      int in = 1;
      int out = 1;
      for (int i = 0; i < fields.size(); i++) {
        Content.Entry fld = fields.get(i);
        String use = fld.get("use", "B");
        int len = fld.num("length", 0);
        o.bin4(rh + fit + 8 * i, flh);
        o.raw(rh + flh + 2, new byte[] {(byte) (use.equals("O") ? 2 : use.equals("I") ? 4 : 5)});
        o.bin2(rh + flh + 6, use.equals("O") ? 0 : in).bin2(rh + flh + 8, use.equals("I") ? 0 : out);
        String dec = fld.get("dec");
        o.raw(rh + flh + 12, new byte[] {(byte) (dec.isEmpty() ? -1 : Integer.parseInt(dec)), (byte) TYPES.indexOf(fld.get("type", "A"))});
        if (!use.equals("O")) in += len;
        if (!use.equals("I")) out += len;
        flh += 16;
      }
      at += flh;
    }
    int wuf = at;
    int wur = 16;
    o.bin4(fh + 4, wuf).bin2(fh + wuf, wur);
    int pos = wur;
    for (int r = 0; r < formats.size(); r++) {
      int start = pos;
      pos += 8;
      List<Content.Entry> fields = fieldsOf.get(r);
      for (int i = 0; i < fields.size(); i++) {
        Content.Entry fld = fields.get(i);
        String alias = fld.get("alias");
        byte[] aliasBytes = Codec.bytes(c.job, alias);
        int size = 12 + (alias.isEmpty() ? 0 : 2 + 8 + aliasBytes.length);
        int e = fh + wuf + pos;
        String name = fld.key.substring(fld.key.lastIndexOf('.') + 1);
        if (!names.contains(name)) names.add(name);
        o.bin2(e, size).bin2(e + 2, alias.isEmpty() ? 0 : 12).bin2(e + 4, i + 1).bin4(e + 6, names.indexOf(name) + 1);
        o.bin2(e + 10, fld.num("length", 0));
        if (!alias.isEmpty()) {
          o.bin2(e + 12, 1).bin2(e + 14, 29).bin2(e + 16, 8 + aliasBytes.length).bin2(e + 18, aliasBytes.length).raw(e + 22, aliasBytes);
        }
        pos += size;
      }
      o.bin2(fh + wuf + start, 8).bin4(fh + wuf + start + 4, pos - start);
    }
    o.bin4(fh + wuf + 8, pos);
    o.bin4(fh + wuf + pos, names.size());
    for (int i = 0; i < names.size(); i++) o.text(fh + wuf + pos + 4 + 10 * i, 10, names.get(i));
    int total = fh + wuf + pos + 4 + 10 * names.size();
    byte[] receiver = c.out(0);
    System.arraycopy(o.b, 0, receiver, 0, Math.min(total, receiver.length));
    new Out(c.job, receiver).bin4(0, Math.min(total, receiver.length)).bin4(4, total);
  }

  /** QECCVTEC: mask, mask length, receiver length, zero balance fill, edit code, fill character, precision, decimals, error code. */
  static void qeccvtec(Call c)
  {
    String code = Codec.text(c.job, c.in(4)).toUpperCase();
    String fill = Codec.text(c.job, c.in(5));
    int precision = c.bin4(6, 0);
    int decimals = c.bin4(7, 0);
    StringBuilder mask = new StringBuilder();
    boolean zeroBlank = "24BDKMOQZ".contains(code);
    if (code.length() == 1 && "1234ABCDJKLMNOPQZ".contains(code)) {
      if ("NOPQ".contains(code)) mask.append('-');
      // Z drops the decimal point and keeps every digit; a zero balance of .00 or 0 prints the units digit
      boolean z = code.equals("Z");
      int digits = z ? precision : precision - decimals;
      int significance = z ? -1 : digits - (decimals == 0 && "13ACJLNP".contains(code) ? 2 : 1);
      for (int i = 0; i < digits; i++) {
        if (i > 0 && (digits - i) % 3 == 0 && "12ABJKNO".contains(code)) mask.append(',');
        mask.append(i == significance ? SIGNIFICANCE : DIGIT);
      }
      if (decimals > 0 && !z) mask.append('.');
      for (int i = 0; i < decimals && !z; i++) mask.append(DIGIT);
      if ("ABCD".contains(code)) mask.append("CR");
      if ("JKLM".contains(code)) mask.append('-');
    } else if (code.equals("X")) {
      mask.append(SIGNIFICANCE);
      for (int i = 1; i < precision; i++) mask.append(DIGIT);
    } else if (code.equals("Y") || code.equals("W")) {
      String form = code.equals("W") ? "nnnn/nn/nn" : precision > 6 ? "nn/nn/nnnn" : "nn/nn/nn";
      for (char ch : form.toCharArray()) mask.append(ch == 'n' ? DIGIT : ch);
    } else {
      Content.Entry user = c.job.content.one("editcode", code);
      if (user == null) {
        c.error(8, "CPF2818", "Edit code " + code + " not valid.");
        return;
      }
      mask.append(user.get("left")).append(word(user.get("int"))).append(user.get("decpt", "."));
      mask.append(word(user.get("frac"))).append(user.get("neg")).append(user.get("right"));
      zeroBlank = !user.flag("zero");
    }
    byte[] bytes = maskBytes(c.job, mask.toString());
    new Out(c.job, c.out(0)).raw(0, bytes);
    new Out(c.job, c.out(1)).bin4(0, bytes.length);
    new Out(c.job, c.out(2)).bin4(0, bytes.length);
    new Out(c.job, c.out(3)).text(0, 1, zeroBlank ? fill : "0");
  }

  /** An edit word's digit positions: a blank replaces a digit, a zero starts significance. */
  private static String word(String w)
  {
    return w.replace(' ', DIGIT).replace('0', SIGNIFICANCE);
  }

  /** The mask's bytes: digit replace x'20' and significance start x'21' as they are, other characters in the job's CCSID. */
  private static byte[] maskBytes(Job job, String mask)
  {
    byte[] out = new byte[mask.length() * 2];
    int n = 0;
    for (char ch : mask.toCharArray()) {
      if (ch == DIGIT || ch == SIGNIFICANCE) {
        out[n++] = (byte) (ch == DIGIT ? 0x20 : 0x21);
      } else {
        for (byte b : Codec.bytes(job, String.valueOf(ch))) out[n++] = b;
      }
    }
    return Arrays.copyOf(out, n);
  }

  /** RSEDECW.retrieveEditCodes: input (256 bytes), output (1105 bytes): the job's edit settings and its user edit codes 5-9. */
  static void rsedecw(Call c)
  {
    Content.Entry job = c.job.attrs();
    Out o = new Out(c.job, c.out(1));
    Arrays.fill(o.b, (byte) 0);
    List<Content.Entry> codes = new ArrayList<>();
    for (String n : new String[] {"5", "6", "7", "8", "9"}) {
      Content.Entry e = c.job.content.one("editcode", n);
      if (e != null) codes.add(e);
    }
    o.bin2(0, codes.size()).text(2, 1, job.get("currency", "$")).raw(3, cstr(c.job, job.get("datfmt", "*MDY"), 6));
    o.text(9, 1, job.get("decsep", ".")).text(10, 1, job.get("datsep", "/")).text(11, 1, job.get("timsep", ":"));
    o.raw(12, cstr(c.job, job.get("user"), 11)).raw(23, cstr(c.job, job.get("jobd", "QDFTJOBD"), 11));
    o.raw(34, cstr(c.job, job.get("jobdlib", "QGPL"), 11));
    int at = 45;
    for (Content.Entry e : codes) {
      o.text(at, 1, e.key).raw(at + 1, cstr(c.job, e.get("left"), 32)).raw(at + 33, cstr(c.job, e.get("int"), 32));
      o.text(at + 65, 1, e.get("decpt", ".")).raw(at + 66, cstr(c.job, e.get("frac"), 32)).text(at + 98, 1, e.get("fill", " "));
      o.raw(at + 99, cstr(c.job, e.get("pos"), 32)).raw(at + 131, cstr(c.job, e.get("neg"), 32));
      o.raw(at + 163, cstr(c.job, e.get("right"), 32)).text(at + 195, 1, e.flag("zero") ? "Y" : "N");
      o.raw(at + 196, cstr(c.job, e.get("float"), 16));
      at += 212;
    }
  }

  /** Text in the job's CCSID ended by a NUL, in a field of the given length. */
  private static byte[] cstr(Job job, String s, int length)
  {
    return Arrays.copyOf(Codec.bytes(job, s), length);
  }

  /** The weighting of a sort sequence table: shared or unique weights. */
  private static final char SHARED = '1';
  private static final char UNIQUE = '2';

  /**
   * QLGRTVSS RSST0100: receiver, length, table and library, language ID, CCSID, format, error code. *HEX is the
   * identity; *LANGIDSHR and *LANGIDUNQ weigh the CCSID's characters by collating them for the language (shared
   * weights ignore case); *JOB is the job's sort sequence.
   */
  static void qlgrtvss(Call c)
  {
    Content.Entry job = c.job.attrs();
    String table = c.text(2, 0, 10);
    String language = c.text(3);
    if (table.equals("*JOB")) table = job.get("srtseq", "*HEX");
    if (language.isEmpty() || language.equals("*JOB")) language = job.get("langid", "ENU");
    int ccsid = c.bin4(4, 0);
    if (ccsid == 0) ccsid = c.job.content.ccsid();
    byte[] weights = new byte[256];
    char kind;
    if (table.equals("*HEX")) {
      for (int i = 0; i < 256; i++) weights[i] = (byte) i;
      kind = UNIQUE;
    } else if (table.equals("*LANGIDSHR") || table.equals("*LANGIDUNQ")) {
      kind = table.equals("*LANGIDSHR") ? SHARED : UNIQUE;
      Charset cs;
      try {
        cs = Charset.forName(new com.ibm.as400.access.CharConverter(ccsid).getEncoding());
      } catch (Exception e) {
        c.error(6, "CPF3BD3", "CCSID " + ccsid + " not valid.");
        return;
      }
      Collator collator = Collator.getInstance(locale(language));
      collator.setStrength(kind == SHARED ? Collator.SECONDARY : Collator.TERTIARY);
      CollationKey[] keys = new CollationKey[256];
      Integer[] order = new Integer[256];
      for (int i = 0; i < 256; i++) {
        keys[i] = collator.getCollationKey(new String(new byte[] {(byte) i}, cs));
        order[i] = i;
      }
      Arrays.sort(order, (a, b) -> keys[a].compareTo(keys[b]) != 0 ? keys[a].compareTo(keys[b]) : a - b);
      int weight = 0;
      for (int i = 0; i < 256; i++) {
        if (i > 0 && (kind == UNIQUE || keys[order[i]].compareTo(keys[order[i - 1]]) != 0)) weight++;
        weights[order[i]] = (byte) weight;
      }
    } else {
      c.error(6, "CPF9801", "Sort sequence table " + table + " not found.");
      return;
    }
    Out o = new Out(c.job, c.out(0));
    o.bin4(0, 319).bin4(4, Math.min(319, c.bin4(1, 0))).bin4(8, c.job.content.ccsid()).bin4(12, ccsid);
    o.text(16, 1, "0").text(17, 1, String.valueOf(kind)).text(18, 10, table).text(28, 10, "");
    o.text(38, 10, job.get("srtseq", "*HEX")).text(48, 10, "").text(58, 3, language).text(61, 2, job.get("cntryid", "US"));
    o.raw(63, weights);
  }

  /** The locale of an IBM i language ID such as ENU, FRA or DEU. */
  private static Locale locale(String language)
  {
    for (Locale l : Locale.getAvailableLocales()) {
      try {
        if (!l.getCountry().isEmpty() && l.getISO3Language().substring(0, 2).equalsIgnoreCase(language.substring(0, 2))) return l;
      } catch (RuntimeException e) {
        // a locale without a three-letter language
      }
    }
    return Locale.ENGLISH;
  }
}
