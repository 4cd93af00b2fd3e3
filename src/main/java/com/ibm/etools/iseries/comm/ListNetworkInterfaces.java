package com.ibm.etools.iseries.comm;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.ServiceProgramCall;
import com.ibm.etools.iseries.comm.interfaces.ISeriesTCPIPNetworkInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * <p>
 * API to list the System i network interfaces.
 * 
 * Code example:
 * 
 * <PRE>
 * <CODE>
 * public void listNetworkInterfaces() throws Exception {
 * 	AS400 system = new AS400(&quot;systemName&quot;, &quot;user&quot;, &quot;password&quot;);
 * 	ListNetworkInterfaces api = new ListNetworkInterfaces(system);
 * 	List interfaces = api.retrieveInterfaceList();
 * 	for (Iterator i = interfaces.iterator(); i.hasNext();) {
 * 		ISeriesTCPIPNetworkInterface nic = (ISeriesTCPIPNetworkInterface) i.next();
 * 		String name = nic.getName();
 * 		String TCPIPAddress = nic.getTCPIPAddress();
 * 	}
 * }
 * </CODE>
 * </PRE>
 */
public class ListNetworkInterfaces extends ISeriesAbstractHostAPIProcessor
{
	/**
	 * The copyright notice.
	 */
	public static final String Copyright = "(C) Copyright Example Corp. 2002, 2003.  All Rights Reserved.";

	private static final String HOST_API = "QTOCNETSTS";

	private static final String HOST_API_PATH = "/QSYS.LIB/" + HOST_API + ".SRVPGM";

	private static final String PROCEDURE_NAME = "QtocLstNetIfc";

	private static final String LOG_PREFIX = HOST_API + "(" + PROCEDURE_NAME + "): ";

	// Offsets into header when returning list data
	private static final int GENERIC_HEADER_SIZE = 192;

	private static final int GENERIC_HEADER_SPACE_USED = 104;

	private static final int GENERIC_HEADER_LIST_OFFSET = 124;

	private static final int GENERIC_HEADER_LIST_SIZE = 128;

	private static final int GENERIC_HEADER_LIST_COUNT = 132;

	private static final int GENERIC_HEADER_LIST_ENTRY_SIZE = 136;

	// Offsets into list data
	// IP address
	private static final int NIFC0100_IPADDR = 0;

	// Interface name
	private static final int NIFC0100_NAME_FULL = 60;

	private AS400Bin4 bin4 = new AS400Bin4();

	/**
	 * Construct an empty ListNetworkInterfaces object. Must call the setSystem()
	 * method.
	 */
	public ListNetworkInterfaces()
	{
		super();
	}

	/**
	 * Constructs a ListNetworkInterfaces object with an AS400 object.
	 * 
	 * @param system
	 *            the system on which the retrieveInterfaceList() method is performed.
	 */
	public ListNetworkInterfaces(AS400 system)
	{
		super(system);
	}

	/**
	 * <p>
	 * Returns the list of system interfaces.
	 * 
	 * @return a list of {@link ISeriesTCPIPNetworkInterface} entries.
	 * @throws Exception
	 */
	public List retrieveInterfaceList() throws Exception
	{
		AS400Text formatText = new AS400Text(8, getSystem());

		ProgramParameter[] parms = new ProgramParameter[3];

		parms[0] = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE,
				getUserSpaceAPIName());
		parms[1] = new ProgramParameter(ProgramParameter.PASS_BY_REFERENCE, formatText
				.toBytes("NIFC0100"));

		HostAPIErrorCodeStructure errorCode = getErrorCodeStructure();
		parms[2] = errorCode.getInputProgramParameter();
		parms[2].setParameterType(ProgramParameter.PASS_BY_REFERENCE);

		createUserSpaceOnHost();

		ServiceProgramCall api = new ServiceProgramCall(getSystem());
		api.setProgram(HOST_API_PATH);
		api.setProcedureName(PROCEDURE_NAME);
		api.setParameterList(parms);

		if (!api.run())
		{
			String firstMsg = logHostMessages(api, HOST_API);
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

		// open the user space for reading
		openUserSpace();

		byte[] data = readUserSpace(0, GENERIC_HEADER_SIZE);

		int off = bin4.toInt(data, GENERIC_HEADER_LIST_OFFSET);
		int count = bin4.toInt(data, GENERIC_HEADER_LIST_COUNT);
		int size = bin4.toInt(data, GENERIC_HEADER_LIST_SIZE);
		int entrySize = bin4.toInt(data, GENERIC_HEADER_LIST_ENTRY_SIZE);

		// read the whole list in one call
		data = readUserSpace(off, size);

		List interfaces = new ArrayList();
		AS400Text nameText = new AS400Text(10, getSystem());
		AS400Text addressText = new AS400Text(15, getSystem());
		int offset = 0;
		for (int i = 0; i < count; i++)
		{
			ISeriesTCPIPNetworkInterface networkInterface = new ISeriesTCPIPNetworkInterface();
			networkInterface.setTCPIPAddress(((String) addressText.toObject(data,
					offset + NIFC0100_IPADDR)).trim());
			networkInterface.setName(((String) nameText.toObject(data, offset
					+ NIFC0100_NAME_FULL)).trim());
			interfaces.add(networkInterface);
			offset += entrySize;
		}
		return interfaces;
	}

}
