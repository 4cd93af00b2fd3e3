package com.ibm.etools.iseries.comm;

import java.io.PrintWriter;

/**
 * Measures the time a host request takes, for the trace log.
 */
public class ISeriesElapsedTimer
{
	private long startTime;
	private long endTime;

	// Records the start time
	public ISeriesElapsedTimer()
	{
		startTime = System.currentTimeMillis();
	}

	// Records the end time
	public void setEndTime()
	{
		endTime = System.currentTimeMillis();
	}

	/**
	 * Writes the label with the elapsed time; does nothing when the writer is null.
	 */
	public void writeElapsedTime(PrintWriter writer, String label)
	{
		if (writer == null) return;
		writer.println(label + ": " + (endTime - startTime) + " ms");
		writer.flush();
	}
}
