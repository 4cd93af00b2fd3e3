/*
 * Decodes the fixed-layout header of record-list host API output into text fields and a CCSID, and
 * can log them. The constructor reads every field once from the byte buffer at the given header
 * offset, converting text with the host CCSID. The getters then return the stored values, and the
 * creation date is converted only when it is requested.
 */
package com.ibm.etools.iseries.comm;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Text;

import java.io.PrintWriter;
import java.util.Date;

/**
 * Header portion of the record list host API output.
 * 
 */
public class ISeriesListRecordsHeader {
	public static final String Copyright = "(C) Copyright IBM Corp. 2002, 2003.  All Rights Reserved."; //$NON-NLS-1$

	private String fileName;
	private String fileLibrary;
	private String fileType;
	private String fileDescription;
	private String fileCreationDate;
	/**
	 * CCSID read from the binary field at offset 80, which sits between the description (bytes 30
	 * to 79) and the creation date (bytes 84 to 96); it is returned as the description's CCSID.
	 */
	private int textCCSID;

	private static final String LOG_PREFIX = "RCDLISTHDR: "; //$NON-NLS-1$
	private static final int HDR_LEN = 116;

	/**
	 * The data400 array must hold at least 97 bytes from headerOffset, because the last field read
	 * is the 13-character date at offset 84.
	 */
	protected ISeriesListRecordsHeader(AS400 system, byte[] data400, int headerOffset, int hostCCSID) {
		AS400Text text10 = new AS400Text(10, hostCCSID, system);
		AS400Text text50 = new AS400Text(50, hostCCSID, system);
		AS400Text text13 = new AS400Text(13, hostCCSID, system);

		this.fileName = (String) text10.toObject(data400, headerOffset);
		this.fileLibrary = (String) text10.toObject(data400, headerOffset + 10);
		this.fileType = (String) text10.toObject(data400, headerOffset + 20);
		this.fileDescription = (String) text50.toObject(data400, headerOffset + 30);
		this.fileCreationDate = (String) text13.toObject(data400, headerOffset + 84);

		// read int values
		AS400Bin4 as400Int = new AS400Bin4();
		// Each read uses an absolute offset, so reading this field after the text fields does not
		// affect their values.
		this.textCCSID = parseIntValue(data400, as400Int, headerOffset + 80);
	}

	private int parseIntValue(byte[] data400, AS400Bin4 as400Int, int offset) {
		return ((Integer) as400Int.toObject(data400, offset)).intValue();
	}

	public String getFileName() {
		return this.fileName;
	}

	public String getFileLibrary() {
		return this.fileLibrary;
	}

	public String getFileType() {
		return this.fileType;
	}

	public String getFileDescription() {
		return this.fileDescription;
	}

	public int getFileDescriptionCCSID() {
		return this.textCCSID;
	}

	/**
	 * The stored 13-character text is converted again on every call; no Date is kept.
	 */
	public Date getFileCreationDate() {
		return ISeriesAbstractHostAPIProcessor.parseChar13Date(this.fileCreationDate);
	}

	/**
	 * A null stream silently skips logging. The CCSID is not written.
	 */
	public void writeHeaderInfo(PrintWriter logFileStream) {
		if (logFileStream == null) {
			return;
		}
		logFileStream.println(LOG_PREFIX + "RCD LIST API HEADER INFO:"); //$NON-NLS-1$
		logFileStream.println(LOG_PREFIX + "-------------------------------------"); //$NON-NLS-1$
		logFileStream.println(LOG_PREFIX + " : library    = " + this.getFileLibrary()); //$NON-NLS-1$
		logFileStream.println(LOG_PREFIX + " : file       = " + this.getFileName()); //$NON-NLS-1$
		logFileStream.println(LOG_PREFIX + " : type       = " + this.getFileType()); //$NON-NLS-1$
		logFileStream.println(LOG_PREFIX + " : description= " + this.getFileDescription()); //$NON-NLS-1$
		logFileStream.println(LOG_PREFIX + " : date       = " + this.getFileCreationDate()); //$NON-NLS-1$
	}
}
