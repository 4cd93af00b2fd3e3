/* Stand-in IBM i (not a real system): the in-process host behind the toolbox stand-in. It keeps one job a
   connection and answers each host program the library calls from the content. */
package standin;

import com.ibm.as400.access.AS400;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class Host
{
  /** A host program (or service program procedure) the stand-in answers. */
  interface Program
  {
    void run(Call call);
  }

  private static final Map<AS400, Job> JOBS = new WeakHashMap<>();
  private static final Map<String, Program> PROGRAMS = new HashMap<>();

  static {
    PROGRAMS.put("QUSROBJD", Objects::qusrobjd);
    PROGRAMS.put("QVDEOBJL", ObjectList::qvdeobjl);
    PROGRAMS.put("QUSRJOBI", ObjectList::qusrjobi);
    PROGRAMS.put("QUSLMBR", Members::quslmbr);
    PROGRAMS.put("QUSRMBRD", Members::qusrmbrd);
    PROGRAMS.put("QUSLRCD", Members::quslrcd);
    PROGRAMS.put("QWCLOBJL", Members::qwclobjl);
    PROGRAMS.put("QSQCHKS", Checks::qsqchks);
    PROGRAMS.put("QUSLFLD", Fields::quslfld);
    PROGRAMS.put("QVDEFILE", DatabaseFields::qvdefile);
    PROGRAMS.put("QDBRTVFD", FileDescription::qdbrtvfd);
    PROGRAMS.put("QDMRTVFO", Fields::qdmrtvfo);
    PROGRAMS.put("QDFRTVFD", Display::qdfrtvfd);
    PROGRAMS.put("QECCVTEC", Display::qeccvtec);
    PROGRAMS.put("RSEDECW.retrieveEditCodes", Display::rsedecw);
    PROGRAMS.put("QLGRTVSS", Display::qlgrtvss);
    PROGRAMS.put("QCMDCHK", Checks::qcmdchk);
    PROGRAMS.put("CDRGESP", Checks::cdrgesp);
    PROGRAMS.put("QBNLMODI", Programs::qbnlmodi);
    PROGRAMS.put("QBNLSPGM", Programs::qbnlspgm);
    PROGRAMS.put("QSRLSAVF", Programs::qsrlsavf);
    PROGRAMS.put("QTOCNETSTS.QtocLstNetIfc", Programs::qtoclstnetifc);
  }

  private Host() {}

  /** The job of a connection, made on its first use from the content in force then. */
  public static synchronized Job job(AS400 system)
  {
    return JOBS.computeIfAbsent(system, s -> new Job(Content.current()));
  }

  /**
   * Runs the program at an IFS path such as /QSYS.LIB/QUSROBJD.PGM or /QSYS.LIB/QDEVTOOLS.LIB/RSEDECW.SRVPGM
   * (with a procedure for a service program). A program that does not exist as an object of the content,
   * or that the stand-in does not answer, fails with an escape message.
   */
  public static Call run(AS400 system, String path, String procedure, byte[][] inputs, int[] lengths)
  {
    Job job = job(system);
    String[] parts = path.toUpperCase().replaceFirst("^/QSYS\\.LIB/", "").split("/");
    String library = parts.length > 1 ? parts[0].replace(".LIB", "") : "QSYS";
    String object = parts[parts.length - 1];
    String name = object.substring(0, object.lastIndexOf('.'));
    String type = "*" + object.substring(object.lastIndexOf('.') + 1);
    Call call = new Call(job, inputs, lengths);
    Program program = PROGRAMS.get(procedure == null ? name : name + "." + procedure);
    boolean exists = Catalog.object(job, library, name, type) != null;
    try {
      if (!exists || program == null) {
        throw Call.escape("CPF9811", "Program " + name + (procedure == null ? "" : " procedure " + procedure)
            + " in library " + library + " not found.");
      }
      program.run(call);
    } catch (Call.Escape e) {
      call.fail(e.id, e.getMessage());
    }
    return call;
  }
}
