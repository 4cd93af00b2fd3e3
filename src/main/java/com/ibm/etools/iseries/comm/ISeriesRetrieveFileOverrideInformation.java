package com.ibm.etools.iseries.comm;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.etools.iseries.comm.interfaces.ISeriesFileOverrideInformation;

import java.util.StringTokenizer;

/**
 * This class calls the QDMRTVFO API to retrieve override information for a file.
 * 
 */
public class ISeriesRetrieveFileOverrideInformation extends ISeriesAbstractHostAPIProcessor {
    /**
     * Copyright string
     */
    public static final String copyright = "(c) Copyright IBM Corporation 2003.";

    /**
     * <code>HOST_API</code> - constant string with the HOST API name.
     */
    private static final String HOST_API = "QDMRTVFO";

    /**
     * <code>HOST_API_PATH</code> - constant string with the path to the host API program.
     */
    private static final String HOST_API_PATH = "/QSYS.LIB/QDMRTVFO.PGM";

    /**
     * <code>LOG_PREFIX</code> - constant string with a prefix for messages from this class.
     */
    private static final String LOG_PREFIX = "QDMRTVFO: ";

    private static final int OUTPUT_SIZE = 48; // bytes

    private static final int FILE_USED_IDX = 8;

    private static final int LIBRARY_USED_IDX = 18;

    private static final int MEMBER_USED_IDX = 28;

    private static final int TYPE_IDX = 38;

    private AS400Bin4 bin4;

    private AS400Text text10;

    /**
     * Default constructor.
     */
    public ISeriesRetrieveFileOverrideInformation() {
        super();
        bin4 = new AS400Bin4();
        text10 = new AS400Text(10, getSystem());
    }

    /**
     * Constructor with system object.
     * 
     * @param system AS/400 system.
     */
    public ISeriesRetrieveFileOverrideInformation(AS400 system) {
        super(system);
        bin4 = new AS400Bin4();
        text10 = new AS400Text(10, system);
    }

    public void setSystem(AS400 system) {
        super.setSystem(system);
        text10 = new AS400Text(10, system);
    }

    /**
     * Creates the parameter list for the QDMRTVFO API. There are 5 parameters. <br>
     * <br>
     * 1. output buffer<br>
     * 2. size of the output buffer<br>
     * 3. format name (OVRL0100)<br>
     * 4. file name, 10 characters string<br>
     * 5. error code<br>
     * 
     * @param filename Name of the file.
     * @return Parameters for the parent method to invoke the host API.
     */
    private ProgramParameter[] getParameterList(String filename) {
        ProgramParameter[] parms = new ProgramParameter[5];
        // Build parameters for the output parameter.
        parms[0] = new ProgramParameter(OUTPUT_SIZE);
        // Length of the output buffer.
        parms[1] = new ProgramParameter(bin4.toBytes(OUTPUT_SIZE));
        AS400Text text8 = new AS400Text(8, getSystem());
        // format
        parms[2] = new ProgramParameter(text8.toBytes("OVRL0100"));
        // File name.
        parms[3] = new ProgramParameter(text10.toBytes(filename));
        // The error code parameter.
        parms[4] = getErrorCodeStructure().getInputProgramParameter();

        return parms;
    }

    /**
     * Calls the host API to retrieve the override information and return the output data buffer.
     * 
     * @param filename Name of the file to retrieve the overrides information
     * @return The output data buffer
     * @throws Exception
     */
    private byte[] runProgram(String filename) throws Exception {
        // Create a program call object.
        ProgramCall srvpgm = new ProgramCall(getSystem());
        // Create the parameters for this program call.
        ProgramParameter[] parmList = getParameterList(filename);
        // Invoke the program.
        if (!srvpgm.run(HOST_API_PATH, parmList)) {
            //Issue the host messages retrieved as a single error logging message
            String firstMsg = logHostMessages(srvpgm, HOST_API);
            if(firstMsg != null)
            {
                //Break the message apart into pieces
				StringTokenizer tokenizer = new StringTokenizer(firstMsg, ":");
				tokenizer.nextToken(); //Pop message severity level
				
				//Generate a new host errors exception
				throw new ISeriesAPIErrorCodeException(tokenizer.nextToken(), tokenizer.nextToken());
			}
			else
			{
				//Generate a new host errors exception.  Overload the exception message itself.
				throw new Exception("Error running host API "+HOST_API);
			}
        }

        // Check if there is an error code returned.
        String errorCode = getErrorCodeStructure().getReturnedError();
        if (errorCode == null)
            // Return the data passed in.
            return parmList[0].getOutputData();
        else
            // Thrown an exception with the appropriate message.
            throw new ISeriesAPIErrorCodeException(errorCode);
    }

    /**
     * Retrieves the override information for a file.
     * 
     * @param filename Name of the file
     * @return The override information, or null if the file is not overridden
     * @throws Exception
     */
    public ISeriesFileOverrideInformation retrieveFileOverride(String filename) throws Exception {
        ISeriesFileOverrideInformation override = null;
        byte[] output = runProgram(filename);
        String fileNameUsed = (String) text10.toObject(output, FILE_USED_IDX);
        if ((fileNameUsed != null) && (!fileNameUsed.trim().equals(""))) {
            override = new ISeriesFileOverrideInformation();
            override.setFile(filename);
            override.setFileUsed(fileNameUsed);
            override.setLibraryUsed((String) text10.toObject(output, LIBRARY_USED_IDX));
            override.setMemberUsed((String) text10.toObject(output, MEMBER_USED_IDX));
            override.setOverrideType((String) text10.toObject(output, TYPE_IDX));
        }
        return override;
    }

}
