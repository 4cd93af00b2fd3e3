package com.ibm.etools.iseries.comm;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin2;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;

import java.util.StringTokenizer;

/**
 * Retrieves CDRA information
 * 
 */
public class ISeriesRetreiveCDRAInfo extends ISeriesAbstractHostAPIProcessor {
	public static final String Copyright = "(C) Copyright IBM Corp. 2002, 2003.  All Rights Reserved."; //$NON-NLS-1$

	private static final String HOST_API = "CDRGESP"; //$NON-NLS-1$
	private static final String HOST_API_PATH = "/QSYS.LIB/QSYS2.LIB/CDRGESP.PGM"; //$NON-NLS-1$
	private static final String LOG_PREFIX = "CDRGESP: "; //$NON-NLS-1$

	private static final AS400Bin2 bin2 = new AS400Bin2();
	private static final AS400Bin4 bin4 = new AS400Bin4();

	/**
	 * Constructs the CDRA info processor. Tracing is turned off by default.
	 */
	public ISeriesRetreiveCDRAInfo() {
		setTracing(false, LOG_PREFIX);
	}

	public ISeriesRetreiveCDRAInfo(AS400 system) {
		super(system);
		setTracing(false, LOG_PREFIX);
	}

	private ProgramParameter[] getCDRGESPParameterList(int ccsid) {
		ProgramParameter[] parms = new ProgramParameter[6];

		parms[0] = new ProgramParameter(bin4.toBytes(ccsid));
		parms[1] = new ProgramParameter(bin4.toBytes(2));
		parms[2] = new ProgramParameter(bin4.toBytes(0));
		// Output
		parms[3] = new ProgramParameter(4);
		parms[4] = new ProgramParameter(8);
		parms[5] = new ProgramParameter(12);
		return parms;
	}

	/**
	 * Returns encoding scheme.
	 * 
	 * @param ccsid CCSID to check
	 * @return encoding scheme or throws exception if not found
	 * @throws Exception if something fails while communicating with host API.
	 */
	public int getEncodingScheme(int ccsid) throws Exception {

		ProgramCall pgm = new ProgramCall(this.getSystem());

		ProgramParameter[] parmList = getCDRGESPParameterList(ccsid);

		if (!pgm.run(HOST_API_PATH, parmList)) {
			String firstMsg = logHostMessages(pgm, HOST_API);

			if (firstMsg != null) {
				StringTokenizer tokenizer = new StringTokenizer(firstMsg, ":"); //$NON-NLS-1$
				tokenizer.nextToken(); // throw away msg type we know it's an error
				throw new ISeriesAPIErrorCodeException(tokenizer.nextToken(), tokenizer
						.nextToken());
			} else {
				throw new Exception("Error running host API " + HOST_API); //$NON-NLS-1$
			}

		} else {

			short status = bin2.toShort(parmList[5].getOutputData());

			if ((status == 0) || (status == 4)) {
				return bin4.toInt(parmList[3].getOutputData());
			} else {
				short reason = bin2.toShort(parmList[5].getOutputData(), 2);
				throw new ISeriesAPIErrorCodeException(String.valueOf(status), String
						.valueOf(reason));
			}
		}
	}

}
