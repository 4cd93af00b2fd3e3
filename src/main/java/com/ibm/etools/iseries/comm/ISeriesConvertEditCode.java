package com.ibm.etools.iseries.comm;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.etools.iseries.comm.interfaces.IISeriesEditMask;
import com.ibm.etools.iseries.comm.interfaces.ISeriesEditMask;

import java.util.StringTokenizer;

/**
 *  <p>ISeriesConvertEditCode is used to call the Host API QECCVTEC.</p>
 *  
 *  <p>Given an edit code, fill character, precision and number of decimals,
 *  it is converted into its edit mask, together with the edit mask length,
 *  the receiver length and the fill character returned by the host.</p>
 */

public class ISeriesConvertEditCode extends ISeriesAbstractHostAPIProcessor {

	public static final String Copyright = "(C) Copyright Example Vendor 2002, 2003.  All Rights Reserved."; //$NON-NLS-1$
	
	private static final String HOST_API = "QECCVTEC"; //$NON-NLS-1$
	private static final String HOST_API_PATH = "/QSYS.LIB/"+HOST_API+".PGM"; //$NON-NLS-1$ //$NON-NLS-2$
	private static final String LOG_PREFIX = HOST_API + ": "; //$NON-NLS-1$

	private static final AS400Bin4 bin4 = new AS400Bin4(); 
	
	/**
	 * Just creates the ISeriesConvertEditCode object.
	 */
	public ISeriesConvertEditCode()
	{
		setTracing(false, LOG_PREFIX);
	}
	
	
	/**
	 * Just creates the ISeriesConvertEditCode object.
	 */
	public ISeriesConvertEditCode(AS400 system)
	{
		super(system);
		setTracing(false, LOG_PREFIX);
	}
		
	private ProgramParameter[] getParameterList(char editCode, char fillChar, int precision, int decimals) {
		ProgramParameter[] parms = new ProgramParameter[9];
		parms[0] = new ProgramParameter(256);
		parms[1] = new ProgramParameter(4);
		parms[2] = new ProgramParameter(4);
		parms[3] = new ProgramParameter(1);
		AS400Text text1 = new AS400Text(1, getSystem());
		parms[4] = new ProgramParameter(text1.toBytes(String.valueOf(editCode)));
		parms[5] = new ProgramParameter(text1.toBytes(String.valueOf(fillChar)));
		parms[6] = new ProgramParameter(bin4.toBytes(precision));
		parms[7] = new ProgramParameter(bin4.toBytes(decimals));
		parms[8] = getErrorCodeStructure().getInputProgramParameter();
		return parms;
	}
	
	public IISeriesEditMask createEditMask(char editCode, char fillChar, int precision, int decimals) throws Exception {
		ProgramCall pgm = new ProgramCall(getSystem());
		ProgramParameter[] parmList = getParameterList(editCode, fillChar, precision, decimals); 

		if (!pgm.run(HOST_API_PATH, parmList)) {
			String firstMsg = logHostMessages(pgm, HOST_API);
			// interpret first message as an exception
			if (firstMsg != null) {
				StringTokenizer tokenizer = new StringTokenizer (firstMsg, ":");
				tokenizer.nextToken();
				throw new ISeriesAPIErrorCodeException(tokenizer.nextToken(), tokenizer.nextToken());
			} else {
				throw new Exception("Error running host API " + HOST_API);
			}
		}
		
		String errorCode = getErrorCodeStructure().getReturnedError();
		if (errorCode == null) {
			IISeriesEditMask editmask = new ISeriesEditMask();
			int length = bin4.toInt(parmList[1].getOutputData()); 
			editmask.setLength(length);
			AS400Text text = new AS400Text(length, getSystem());
			editmask.setEditMask((String)(text.toObject(parmList[0].getOutputData())));
			editmask.setReceiverLength(bin4.toInt(parmList[2].getOutputData()));
			editmask.setFillCharacter(((String)new AS400Text(1, getSystem()).toObject(parmList[3].getOutputData())).charAt(0));
			return editmask;
		} else {
			throw new ISeriesAPIErrorCodeException(errorCode);
		}
	}
}
