package com.ibm.etools.iseries.comm;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostProcedure;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostProcedure;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Returns information about the procedures of the specified modules in a library.
 * 
 * Code example:
 * 
 * <PRE>
 * <CODE>
 * public void listModules() throws Exception {
 * 	AS400 system = new AS400(&quot;system&quot;, &quot;user&quot;, &quot;password&quot;);
 * 	ListModuleInformation api = new ListModuleInformation(system);
 * 	List procList = api.retrieveProcedureList(&quot;mylibrary&quot;, &quot;mymodule&quot;);
 * 	for (Iterator i = procList.iterator(); i.hasNext();) {
 * 	    IISeriesHostProcedure proc = (IISeriesHostProcedure) i.next();
 * 	    String procName = proc.getProcedureName();
 * 	    String moduleName = proc.getModuleName();
 * 	    String libName = proc.getModuleLibraryName();
 * 	    int procType = proc.getProcedureType();
 * 	}
 * }
 * </CODE>
 * </PRE>
 */
public class ListModuleInformation extends ISeriesAbstractHostAPIProcessor
{
	/**
	 * The copyright notice.
	 */
	public static final String Copyright = "(C) Copyright Example Corp. 2002, 2003.  All Rights Reserved.";

	private static final String HOST_API = "QBNLMODI";

	private static final String HOST_API_PATH = "/QSYS.LIB/" + HOST_API + ".PGM";

	private static final String LOG_PREFIX = HOST_API + ": ";

	// Offsets into header when returning list data
	private static final int GENERIC_HEADER_SIZE = 192;

	private static final int GENERIC_HEADER_SPACE_USED = 104;

	private static final int GENERIC_HEADER_LIST_OFFSET = 124;

	private static final int GENERIC_HEADER_LIST_SIZE = 128;

	private static final int GENERIC_HEADER_LIST_COUNT = 132;

	// Offsets into the list entry
	private static final int MODL0300_ENTRY_SIZE = 0;

	private static final int MODL0300_MODULE_NAME = 4;

	private static final int MODL0300_MODULE_LIBRARY_NAME = 14;

	private static final int MODL0300_PROC_TYPE = 24;

	private static final int MODL0300_PROC_NAME_OFFSET = 28;

	private static final int MODL0300_PROC_NAME_LENGTH = 32;

	private AS400Bin4 bin4 = new AS400Bin4();

	/**
	 * Construct an empty ListModuleInformation object. Must call the setSystem()
	 * method.
	 */
	public ListModuleInformation()
	{
		super();
	}

	/**
	 * Construct a ListModuleInformation object with an AS400 object.
	 * 
	 * @param system
	 *            the system on which the retrieveProcedureList() is performed.
	 */
	public ListModuleInformation(AS400 system)
	{
		super(system);
	}

	private void callProgram(String format, String libraryName, String moduleName) throws Exception
	{
		AS400Text formatText = new AS400Text(8, getSystem());

		ProgramParameter[] parms = new ProgramParameter[4];

		parms[0] = new ProgramParameter(getUserSpaceAPIName());

		parms[1] = new ProgramParameter(formatText.toBytes(format));

		AS400Text nameText = new AS400Text(20, getSystem());

		String qualifiedName = new StringBuffer(String.valueOf(padString(moduleName, 10))).append(
				padString(libraryName, 10)).toString();
		parms[2] = new ProgramParameter(nameText.toBytes(qualifiedName));

		HostAPIErrorCodeStructure errorCode = getErrorCodeStructure();
		parms[3] = errorCode.getInputProgramParameter();

		createUserSpaceOnHost();

		ProgramCall pgm = new ProgramCall(getSystem(), HOST_API_PATH, parms);

		if (!pgm.run())
		{
			String firstMsg = logHostMessages(pgm, HOST_API);
			if (firstMsg != null)
			{
				StringTokenizer tokenizer = new StringTokenizer(firstMsg, ":");
				tokenizer.nextToken(); // prefix
				throw new ISeriesAPIErrorCodeException(tokenizer.nextToken(), tokenizer.nextToken());
			}
			throw new Exception("Error running host API " + HOST_API);
		}
		// an error the host returned in the error code parameter
		String errorText = errorCode.getReturnedError();
		if (errorText != null)
		{
			throw new ISeriesAPIErrorCodeException(errorText);
		}
	}

	/**
	 * <p>
	 * Returns information about the procedures of the specified modules in a library.
	 * 
	 * @param library
	 *            the library name.
	 * @param name
	 *            the module name.
	 * @return a list of {@link IISeriesHostProcedure} entries. This may be an empty
	 *         list, it will not be <code>null</code>.
	 * @throws Exception
	 */
	public List retrieveProcedureList(String library, String name) throws Exception
	{
		callProgram("MODL0300", library, name);

		openUserSpace();

		byte[] data = readUserSpace(0, GENERIC_HEADER_SIZE);

		int off = bin4.toInt(data, GENERIC_HEADER_LIST_OFFSET);
		int count = bin4.toInt(data, GENERIC_HEADER_LIST_COUNT);

		// determine how much of the user space is used
		int size = bin4.toInt(data, GENERIC_HEADER_SPACE_USED);

		// read everything from the list start to the end of the used space
		// in one call
		data = readUserSpace(off, size - off);

		int offset = 0;

		List procedureList = new ArrayList(count);
		AS400Text nameText = new AS400Text(10, getSystem());

		for (int i = 0; i < count; i++)
		{
			IISeriesHostProcedure procedure = new ISeriesHostProcedure();

			int procNameLen = bin4.toInt(data, offset + MODL0300_PROC_NAME_LENGTH);
			// the name offset is relative to the user space, not to the list
			int procNameOff = bin4.toInt(data, offset + MODL0300_PROC_NAME_OFFSET) - off;

			nameText = new AS400Text(procNameLen, getSystem());
			procedure.setProcedureName((String) nameText.toObject(data, procNameOff));

			nameText = new AS400Text(10, getSystem());
			procedure.setModuleName((String) nameText.toObject(data,
					offset + MODL0300_MODULE_NAME));
			procedure.setModuleLibraryName((String) nameText.toObject(data, offset
					+ MODL0300_MODULE_LIBRARY_NAME));

			if (bin4.toInt(data, offset + MODL0300_PROC_TYPE) == 0)
			{
				procedure.setProcedureType(0);
			}
			else
			{
				procedure.setProcedureType(1);
			}

			procedureList.add(procedure);
			offset += bin4.toInt(data, offset + MODL0300_ENTRY_SIZE);
		}

		return procedureList;

	}

}
