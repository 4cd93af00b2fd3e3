package com.ibm.etools.iseries.comm;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.etools.iseries.comm.interfaces.IISeriesHostModule;
import com.ibm.etools.iseries.comm.interfaces.ISeriesHostModule;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * <p>
 * List information about the modules contained in service programs.
 * 
 * Code example:
 * 
 * <PRE>
 * <CODE>
 * public void listSPModules() throws Exception {
 * 	AS400 system = new AS400(&quot;system&quot;, &quot;user&quot;, &quot;password&quot;);
 * 	ListServiceProgramInformation api = new ListServiceProgramInformation(system);
 * 	List modList = api.retrieveModuleList(&quot;MYLIB&quot;, &quot;MYSRVPGM&quot;);
 * 	for (Iterator i = modList.iterator(); i.hasNext();) {
 * 		IISeriesHostModule mod = (IISeriesHostModule) i.next();
 * 		String serviceProgName = mod.getServiceProgramName();
 * 		System.out.println(&quot;Service program name = &quot; + serviceProgName);
 * 		String serviceProgLibName = mod.getServiceProgramLibraryName();
 * 		System.out.println(&quot;Service program library name = &quot; + serviceProgLibName);
 * 		String modName = mod.getModuleName();
 * 		System.out.println(&quot;Module name = &quot; + modName);
 * 		String modLibName = mod.getModuleLibraryName();
 * 		System.out.println(&quot;Module library name = &quot; + modLibName);
 * 		String srcFile = mod.getSourceFileName();
 * 		System.out.println(&quot;Source file name = &quot; + srcFile);
 * 		String srcFileLib = mod.getSourceFileLibraryName();
 * 		System.out.println(&quot;Source file library name = &quot; + srcFileLib);
 * 		String srcFileMember = mod.getSourceFileMemberName();
 * 		System.out.println(&quot;Source file member name = &quot; + srcFileMember);
 * 		String modAttr = mod.getModuleAttribute();
 * 		System.out.println(&quot;Module attribute = &quot; + modAttr);
 * 		String debugData = mod.getDebugData();
 * 		System.out.println(&quot;Debug data = &quot; + debugData);
 * 	}
 * }
 * </CODE>
 * </PRE>
 */
public class ListServiceProgramInformation extends ISeriesAbstractHostAPIProcessor
{
	/**
	 * The copyright notice.
	 */
	public static final String Copyright = "(C) Copyright Example Corp. 2002, 2003.  All Rights Reserved.";

	private static final String HOST_API = "QBNLSPGM";

	private static final String HOST_API_PATH = "/QSYS.LIB/" + HOST_API + ".PGM";

	private static final String LOG_PREFIX = HOST_API + ": ";

	private static final int GENERIC_HEADER_SIZE = 192;

	private static final int GENERIC_HEADER_LIST_OFFSET = 124;

	private static final int GENERIC_HEADER_LIST_SIZE = 128;

	private static final int GENERIC_HEADER_LIST_COUNT = 132;

	private static final int SPGL0100_SIZE = 3995;

	private static final int SPGL0100_SRVPGM_NAME = 0;

	private static final int SPGL0100_SRVPGM_LIBRARY = 10;

	private static final int SPGL0100_MODULE_NAME = 20;

	private static final int SPGL0100_MODULE_LIBRARY = 30;

	private static final int SPGL0100_SRCFILE_NAME = 40;

	private static final int SPGL0100_SRCFILE_LIBRARY = 50;

	private static final int SPGL0100_SRCFILE_MEMBER = 60;

	private static final int SPGL0100_MODULE_ATTRIBUTE = 70;

	private static final int SPGL0100_DEBUG_DATA = 144;

	private AS400Bin4 bin4 = new AS400Bin4();

	/**
	 * Construct an empty ListServiceProgramInformation object. Must call the
	 * setSystem() method.
	 */
	public ListServiceProgramInformation()
	{
		super();
	}

	/**
	 * Construct a ListServiceProgramInformation object with an AS400 object.
	 * 
	 * @param system
	 *            the system on which the retrieveModuleList() method is performed.
	 */
	public ListServiceProgramInformation(AS400 system)
	{
		super(system);
	}

	private void callProgram(String format, String libraryName, String srvpgmName) throws Exception
	{
		AS400Text formatText = new AS400Text(8, getSystem());

		ProgramParameter[] parms = new ProgramParameter[4];

		parms[0] = new ProgramParameter(getUserSpaceAPIName());

		parms[1] = new ProgramParameter(formatText.toBytes(format));

		AS400Text nameText = new AS400Text(20, getSystem());

		String qualifiedName = new StringBuffer(String.valueOf(padString(srvpgmName, 10))).append(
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
	 * Returns information about the modules contained in service programs.
	 * 
	 * @param library
	 *            The library name.
	 * @param name
	 *            The service program name.
	 * @return a list of {@link IISeriesHostModule} entries. This may be an empty
	 *         list, it will not be <code>null</code>.
	 * @throws Exception
	 */
	public List retrieveModuleList(String library, String name) throws Exception
	{
		callProgram("SPGL0100", library, name);

		openUserSpace();

		byte[] data = readUserSpace(0, GENERIC_HEADER_SIZE);

		int off = bin4.toInt(data, GENERIC_HEADER_LIST_OFFSET);
		int count = bin4.toInt(data, GENERIC_HEADER_LIST_COUNT);
		int size = bin4.toInt(data, GENERIC_HEADER_LIST_SIZE);

		// read the whole list in one call
		data = readUserSpace(off, size);

		AS400Text nameText = new AS400Text(10, getSystem());
		int offset = 0;

		List moduleList = new ArrayList(count);

		for (int i = 0; i < count; i++)
		{
			IISeriesHostModule module = new ISeriesHostModule();

			module.setServiceProgramName(((String) nameText.toObject(data, offset
					+ SPGL0100_SRVPGM_NAME)).trim());
			module.setServiceProgramLibraryName(((String) nameText.toObject(data, offset
					+ SPGL0100_SRVPGM_LIBRARY)).trim());
			module.setModuleName(((String) nameText.toObject(data, offset + SPGL0100_MODULE_NAME))
					.trim());
			module.setModuleLibraryName(((String) nameText.toObject(data, offset
					+ SPGL0100_MODULE_LIBRARY)).trim());
			module.setModuleAttribute(((String) nameText.toObject(data, offset
					+ SPGL0100_MODULE_ATTRIBUTE)).trim());
			module.setSourceFileName(((String) nameText.toObject(data, offset
					+ SPGL0100_SRCFILE_NAME)).trim());
			module.setSourceFileLibraryName(((String) nameText.toObject(data, offset
					+ SPGL0100_SRCFILE_LIBRARY)).trim());
			module.setSourceFileMemberName(((String) nameText.toObject(data, offset
					+ SPGL0100_SRCFILE_MEMBER)).trim());
			module.setDebugData(((String) nameText.toObject(data, offset + SPGL0100_DEBUG_DATA))
					.trim());
			moduleList.add(module);
			offset += SPGL0100_SIZE;
		}

		return moduleList;
	}

}
