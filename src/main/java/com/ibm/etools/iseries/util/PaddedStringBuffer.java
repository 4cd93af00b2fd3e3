package com.ibm.etools.iseries.util;

/**
 * A string buffer that can be padded on the right to a given length.
 */
public class PaddedStringBuffer
{
	private final StringBuffer buffer;

	public PaddedStringBuffer(int capacity)
	{
		buffer = new StringBuffer(capacity);
	}

	public PaddedStringBuffer append(String text)
	{
		buffer.append(text);
		return this;
	}

	/**
	 * Pads with the pad character until the whole buffer is the given length long.
	 */
	public PaddedStringBuffer padRight(char pad, int length)
	{
		while (buffer.length() < length) buffer.append(pad);
		return this;
	}

	public String toString()
	{
		return buffer.toString();
	}
}
