/* Stand-in IBM i (not a real system): syntax checks and character data: QSQCHKS (each statement parsed by
   JSqlParser), QCMDCHK and CDRGESP. */
package standin;

import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;

final class Checks
{
  private Checks() {}

  /** A "/" between a library and an object name, as system naming writes a qualified name. */
  private static final Pattern SYSTEM_QUALIFIER = Pattern.compile("(?<=[A-Za-z0-9_$#@\"])/(?=[A-Za-z_$#@\"])");

  private static final Pattern UNEXPECTED =
      Pattern.compile("Encountered unexpected token: \"(.*?)\".*?at line (\\d+), column (\\d+)", Pattern.DOTALL);

  /**
   * QSQCHKS: statements, statement length, number of statements, language, options, receiver, receiver length,
   * records processed, error code. Each statement is one record of the statement length.
   */
  static void qsqchks(Call c)
  {
    int length = c.bin4(1, 0);
    int count = c.bin4(2, 0);
    String all = Codec.text(c.job, c.in(0));
    String naming = "*SYS";
    for (int k = 0, n = c.bin4(4, 0), at = 4; k < n; k++, at += 8 + c.bin4(4, at + 4)) {
      if (c.bin4(4, at) == 1) naming = c.text(4, at + 8, c.bin4(4, at + 4));
    }
    Out o = new Out(c.job, c.out(5));
    o.text(0, 10, "QSQLMSG").text(10, 10, "QSYS").bin4(20, count);
    int at = 24;
    for (int i = 0; i < count; i++) {
      String record = all.substring(Math.min(all.length(), i * length), Math.min(all.length(), (i + 1) * length));
      String stmt = record.trim();
      int first = record.indexOf(stmt) + 1;
      String id = "";
      String state = "00000";
      String token = "";
      int errorColumn = 0;
      try {
        // under system naming a "/" qualifies an object name as "." does under SQL naming
        CCJSqlParserUtil.parse(naming.equals("*SQL") ? stmt : SYSTEM_QUALIFIER.matcher(stmt).replaceAll("."));
      } catch (Exception e) {
        Matcher m = UNEXPECTED.matcher(String.valueOf(e.getMessage()));
        id = "SQL0104";
        state = "42601";
        token = m.find() ? m.group(1) : stmt;
        errorColumn = m.find(0) ? first + Integer.parseInt(m.group(3)) - 1 : first;
      }
      byte[] text = Codec.bytes(c.job, token);
      int size = 44 + ((text.length + 3) / 4) * 4;
      o.bin4(at, size).bin4(at + 4, i + 1).bin4(at + 8, first).bin4(at + 12, i + 1).bin4(at + 16, first + stmt.length() - 1);
      o.bin4(at + 20, id.isEmpty() ? 0 : i + 1).bin4(at + 24, errorColumn).text(at + 28, 7, id).text(at + 35, 5, state);
      o.bin4(at + 40, text.length).text(at + 44, size - 44, token);
      at += size;
    }
    new Out(c.job, c.out(7)).bin4(0, count);
  }

  /** QCMDCHK: command text, its length (packed 15,5). Diagnostics, then an escape message, when it is not valid. */
  static void qcmdchk(Call c)
  {
    String command = Codec.text(c.job, c.in(0)).trim();
    String name = command.split("[ (]", 2)[0].toUpperCase();
    String library = name.contains("/") ? name.substring(0, name.indexOf('/')) : "*LIBL";
    name = name.substring(name.indexOf('/') + 1);
    try {
      Catalog.find(c.job, library, name, "*CMD", "CPF9801");
    } catch (Call.Escape e) {
      c.diagnostic("CPD0030", "Command " + name + " in library " + library + " not found.");
      throw Call.escape("CPF0006", "Errors occurred in command.");
    }
    int depth = 0;
    boolean quoted = false;
    for (char ch : command.toCharArray()) {
      if (ch == '\'') quoted = !quoted;
      else if (!quoted && ch == '(') depth++;
      else if (!quoted && ch == ')' && --depth < 0) break;
    }
    if (quoted) c.diagnostic("CPD0020", "Character string not closed by an apostrophe.");
    else if (depth != 0) c.diagnostic("CPD0013", "Parentheses not balanced.");
    else return;
    throw Call.escape("CPF0006", "Errors occurred in command.");
  }

  /** CDRGESP: CCSID, length, reserved, encoding scheme, (reserved), feedback code. */
  static void cdrgesp(Call c)
  {
    int ccsid = c.bin4(0, 0);
    Out feedback = new Out(c.job, c.out(5));
    Charset cs;
    try {
      cs = Charset.forName(new com.ibm.as400.access.CharConverter(ccsid).getEncoding());
    } catch (Exception e) {
      feedback.bin2(0, 8).bin2(2, 1);
      return;
    }
    String name = cs.name().toUpperCase();
    int scheme;
    if (name.equals("UTF-8")) scheme = 0x7807;
    else if (name.startsWith("UTF-16")) scheme = 0x7200;
    else if (name.startsWith("ISO-8859") || name.equals("US-ASCII")) scheme = 0x4100;
    else if (" ".getBytes(cs)[0] == 0x40) scheme = "あ".getBytes(cs).length > 2 ? 0x1301 : 0x1100;
    else if (java.util.Arrays.equals("\u3000".getBytes(cs), new byte[] {0x40, 0x40})) scheme = 0x1200; // pure DBCS EBCDIC: DBCS blank x'4040'
    else scheme = 0x2100;
    new Out(c.job, c.out(3)).bin4(0, scheme);
    feedback.bin2(0, 0).bin2(2, 0);
  }
}
