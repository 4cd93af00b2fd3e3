/* Stand-in IBM i (not a real system): one call of a host program, its parameters, output and messages. */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Call
{
  /** Thrown by a program to end the call with an escape message. */
  static final class Escape extends RuntimeException
  {
    final String id;

    Escape(String id, String text)
    {
      super(text);
      this.id = id;
    }
  }

  final Job job;
  private final byte[][] inputs;
  private final byte[][] outputs;
  private final List<String[]> messages = new ArrayList<>();
  private boolean failed;

  Call(Job job, byte[][] inputs, int[] lengths)
  {
    this.job = job;
    this.inputs = inputs;
    outputs = new byte[inputs.length][];
    for (int i = 0; i < inputs.length; i++) {
      outputs[i] = new byte[lengths[i]];
      if (inputs[i] != null) System.arraycopy(inputs[i], 0, outputs[i], 0, Math.min(inputs[i].length, lengths[i]));
    }
  }

  public byte[] out(int parameter) { return outputs[parameter]; }

  public List<String[]> messages() { return messages; }

  public boolean failed() { return failed; }

  void fail(String id, String text)
  {
    messages.add(new String[] {id, text});
    failed = true;
  }

  /** Sends a diagnostic message; the call goes on. */
  void diagnostic(String id, String text) { messages.add(new String[] {id, text}); }

  /** The input bytes of a parameter (an input/output parameter's current bytes). */
  byte[] in(int parameter)
  {
    byte[] b = inputs[parameter];
    return b != null ? b : outputs[parameter];
  }

  /** Text of an input parameter in the job's CCSID, trimmed. */
  String text(int parameter, int offset, int length)
  {
    byte[] b = in(parameter);
    if (offset >= b.length) return "";
    return Codec.text(job, Arrays.copyOfRange(b, offset, Math.min(b.length, offset + length))).trim();
  }

  String text(int parameter) { return text(parameter, 0, in(parameter).length); }

  int bin4(int parameter, int offset) { return Codec.bin4(in(parameter), offset); }

  /** Ends the call with an escape message. */
  static Escape escape(String id, String text) { return new Escape(id, text); }

  /**
   * Reports an error by the rule of the error code parameter: with 8 or more bytes provided the error code
   * is filled and the call ends normally; otherwise the error is an escape message.
   */
  void error(int parameter, String id, String text)
  {
    byte[] ec = out(parameter);
    int provided = Codec.bin4(in(parameter), 0);
    if (provided < 8) throw escape(id, text);
    Out o = new Out(job, ec);
    int available = 16 + Codec.bytes(job, text).length;
    o.bin4(4, Math.min(available, provided));
    if (provided >= 15) o.text(8, 7, id);
    if (provided > 16) o.text(16, Math.min(provided, ec.length) - 16, text);
  }

  /** Sends an escape message for a missing object. */
  static Escape notFound(String id, String what) { return escape(id, what + " not found."); }
}
