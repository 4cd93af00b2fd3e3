package com.ibm.etools.iseries.comm;

import java.io.PrintWriter;

/**
 * Class to process generic names with pattern matching support. Names may be quoted, in which
 * case only quoted tokens match them. The wildcard character is the *; only one can be
 * specified when advanced support is turned off, unless it is the first or last character.
 * At most two wildcards are allowed, and they may not be adjacent.
 * <p>
 * Examples:
 * <dl compact>
 * <dt>*ALL or *
 * <dd>- matches everything
 * <dt>*HELLO
 * <dd>- a name ending with the text HELLO
 * <dt>QT*
 * <dd>- a name beginning with the text QT
 * <dt>*BLANK
 * <dd>- a blank name
 * </dl>
 * <p>
 * If isValid() is false then the pattern was not valid.
 * 
 */
public class ISeriesPDMPatternMatch {

	public static final String Copyright = "(C) Copyright IBM Corp. 2002, 2003.  All Rights Reserved."; //$NON-NLS-1$

	/**
	 * Wildcard character.
	 */
	public final static char WILDCARD = '*';
	/**
	 * Two adjacent wildcards, which are not allowed.
	 */
	private static final String WILDCARD_DOUBLED = "**"; //$NON-NLS-1$
	/**
	 * Quotes.
	 */
	public final static char QUOTE = '"';

	/**
	 * pattern constants
	 */
	public static final int SCALAR = 0x00;

	public static final int ALL = 0x01;

	public static final int WILDCARD_END = 0x02;

	public static final int WILDCARD_START = 0x04;

	public static final int WILDCARD_MIDDLE = 0x08;

	public static final int WILDCARD_START_END = 0x10;

	public static final int WILDCARD_MIDDLE_END = 0x20;

	public static final int WILDCARD_START_MIDDLE = 0x40;

	public static final int WILDCARD_MIDDLE_MIDDLE = 0x80;

	// pattern type as numbers
	private static final int[] TYPES_IDX = {SCALAR, ALL, WILDCARD_END, WILDCARD_START, WILDCARD_MIDDLE,
			WILDCARD_START_END, WILDCARD_MIDDLE_END, WILDCARD_START_MIDDLE, WILDCARD_MIDDLE_MIDDLE};

	// pattern type as text
	private static final String[] TYPES = {"SCALAR", "ALL", "END", "START", "MIDDLE", "START_END", "MIDDLE_END", //$NON-NLS-1$ //$NON-NLS-2$   //$NON-NLS-3$   //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
			"START_MIDDLE", "MIDDLE_MIDDLE"}; //$NON-NLS-1$ //$NON-NLS-2$

	private String genericName;

	private String part1;

	private String part2;

	private String part3;

	private int part1len;

	private int part2len;

	private int part3len;

	private int part12len;

	private int part123len;

	private int patternType;

	private boolean quotedName;

	private boolean validName;

	private boolean advancedPatternSupport;

	private boolean blankPattern = false;

	/**
	 * Constructs a generic name object that processes the specified generic name, which can be in
	 * mixed case.
	 * *BLANK is supported as valid. It is a blank element in the pattern.
	 * This is NOT an array of patterns that can be tested against one string.
	 * It is a string, and it supports simple pattern matching depending on the wildcard
	 * character *.
	 * 
	 * @param processThis Pattern to process.
	 */
	public ISeriesPDMPatternMatch(String processThis) {
		this(processThis, false);
	}

	/**
	 * Constructs a generic name object that processes the specified generic name, which can be in
	 * mixed case.
	 * This is NOT an array of patterns that can be tested against one string.
	 * It is a string, and it supports simple pattern matching depending on the wildcard
	 * character *.
	 * 
	 * @param processThis Pattern to process.
	 * @param advanced Enables advanced pattern support if true.
	 */
	public ISeriesPDMPatternMatch(String processThis, boolean advanced) {
		advancedPatternSupport = advanced;
		if (processThis != null)
			processThis = processThis.trim();
		this.genericName = processThis;

		// A missing or empty name is not valid
		int len = 0;
		if (processThis == null || processThis.length() == 0)
			validName = false;
		else
			validName = true;

		if (validName) {
			len = processThis.length();
			// Detect "X"
			quotedName = (processThis.charAt(0) == QUOTE);

			if (quotedName) {
				if ((len == 1) || (processThis.charAt(len - 1) != QUOTE)) // Name "ABC is
																			// not valid
				{
					validName = false;
				}
			}
		}

		if (validName) {
			// *BLANK matches a blank name
			if (processThis.equals("*BLANK")) //$NON-NLS-1$
			{
				processThis = ""; //$NON-NLS-1$
				blankPattern = true;
				this.patternType = SCALAR;
				return;
			}
			// ------------------------------------------------------------
			// Determine the location of the first and last characters inside any quotes
			// ------------------------------------------------------------
			int firstCharPos = quotedName ? 1 : 0;
			int lastCharPos = quotedName ? len - 2 : len - 1;

			// Note: These character pointers may refer to the same character
			char firstChar = processThis.charAt(firstCharPos);
			char lastChar = processThis.charAt(lastCharPos);

			int wildcardOccurrences = countOccurrencesOf(processThis, WILDCARD);
			if (wildcardOccurrences == 0) {
				this.patternType = SCALAR;
				return;
			}

			// **ALL matches names ending with ALL
			if (processThis.equals("**ALL")) //$NON-NLS-1$
			{
				this.patternType = WILDCARD_START;
				this.part2 = "ALL"; //$NON-NLS-1$
				return;
			}

			if (wildcardOccurrences == 1) {

				// A lone wildcard, quoted or not, or *ALL matches everything
				if (((quotedName == false) && (len == 1)) || ((quotedName == true) && (len == 3))
						|| (processThis.equals("*ALL"))) //$NON-NLS-1$ 
				{
					this.patternType = ALL;
					return;
				} else if (firstChar == WILDCARD) {
					this.patternType = WILDCARD_START;
					this.part2 = processThis.substring(firstCharPos + 1, lastCharPos + 1);
					return;
				} else if (lastChar == WILDCARD) {
					this.patternType = WILDCARD_END;
					this.part1 = processThis.substring(firstCharPos, lastCharPos);
					return;
				} else {
					// wildcard in middle
					this.patternType = WILDCARD_MIDDLE;
					int wcPos = processThis.indexOf('*');
					this.part1 = processThis.substring(firstCharPos, wcPos);
					this.part2 = processThis.substring(wcPos + 1, lastCharPos + 1);
					return;
				}
			}
			// ---------------------------------------------------------
			// Handle advanced name support, based on the wildcard count
			// ---------------------------------------------------------
			if (wildcardOccurrences == 2) {

				// If not an advanced pattern, then the first or last characters need to be the
				// wildcard marker.
				if ((!advanced) && (firstChar != WILDCARD) && (lastChar != WILDCARD)) {
					this.validName = false;
					return;
				} else if (processThis.indexOf(WILDCARD_DOUBLED) >= 0) {
					// Adjacent wildcards are not valid
					this.validName = false;
					return;
				}

				if ((firstChar == WILDCARD) && (lastChar == WILDCARD)) {
					this.patternType = WILDCARD_START_END;
					this.part1 = processThis.substring(firstCharPos + 1, lastCharPos);
					return;
				}

				if (lastChar == WILDCARD) {
					this.patternType = WILDCARD_MIDDLE_END;
					int wcPos = processThis.indexOf('*');
					this.part1 = processThis.substring(firstCharPos, wcPos);
					this.part2 = processThis.substring(wcPos + 1, lastCharPos);
					this.part1len = part1.length();
					this.part2len = part2.length();
					this.part12len = part1len + part2len;
					return;
				}

				if (firstChar == WILDCARD) {
					this.patternType = WILDCARD_START_MIDDLE;
					int wcPos = processThis.lastIndexOf('*');
					this.part1 = processThis.substring(firstCharPos + 1, wcPos);
					this.part2 = processThis.substring(wcPos + 1, lastCharPos + 1);
					this.part1len = part1.length();
					this.part2len = part2.length();
					this.part12len = part1len + part2len;
					return;
				}

				// Both wildcards inside the name, e.g. A*B*C
				this.patternType = WILDCARD_MIDDLE_MIDDLE;
				int wcPos1 = processThis.indexOf('*');
				int wcPos2 = processThis.lastIndexOf('*');
				this.part1 = processThis.substring(firstCharPos, wcPos1);
				this.part2 = processThis.substring(wcPos1 + 1, wcPos2);
				this.part3 = processThis.substring(wcPos2 + 1, lastCharPos + 1);
				this.part1len = part1.length();
				this.part2len = part2.length();
				this.part3len = part3.length();
				this.part12len = part1len + part2len;
				this.part123len = part12len + part3.length();
				return;
			} // end of two wildcard support
			this.validName = false;
			return;
		} // end of valid name check
	} // end of constructor

	/**
	 * Tests an actual string (no wildcards) against the generic pattern/generic name/generic token
	 * that was parsed.
	 * 
	 * @param tokenToCheck String to check. Wildcards in it have no special meaning.
	 * @return True if the token matches the pattern that was parsed.
	 */
	public boolean matches(String tokenToCheck) {
		boolean matches = false;
		String orgInput = tokenToCheck;
		if (tokenToCheck == null) {
			return false;
		}
		if (validName) {
			// is this quoted now?
			if ((tokenToCheck.length() > 2) && (tokenToCheck.charAt(0) == QUOTE)) {
				tokenToCheck = tokenToCheck.substring(1, tokenToCheck.length() - 1);
				// A quoted token only matches a quoted pattern or one that matches everything
				if ((this.patternType != ALL) && (this.quotedName != true)) {
					return false;
				}
			} else if (this.quotedName) // pattern is quoted, token is NOT.
			{
				return false;
			}

			switch (patternType) {
				case SCALAR :
					if (blankPattern) {
						matches = (tokenToCheck.trim().length() == 0);
					} else {
						matches = orgInput.equals(this.genericName);
					}
					break;

				case ALL :
					matches = true;
					break;

				case WILDCARD_END :
					matches = tokenToCheck.startsWith(part1);
					break;

				case WILDCARD_START :
					matches = tokenToCheck.endsWith(part2);
					break;

				case WILDCARD_MIDDLE :
					matches = tokenToCheck.startsWith(part1) && tokenToCheck.endsWith(part2)
							&& tokenToCheck.length() >= part1.length() + part2.length();
					break;

				case WILDCARD_START_END :
					matches = tokenToCheck.indexOf(part1) >= 0;
					break;

				case WILDCARD_MIDDLE_END :
					if (tokenToCheck.startsWith(part1) && tokenToCheck.length() >= part12len) {
						matches = tokenToCheck.indexOf(part2, part1len) >= 0;
					} else {
						matches = false;
					}
					break;

				case WILDCARD_START_MIDDLE :
					if (tokenToCheck.endsWith(part2) && tokenToCheck.length() >= part12len) {
						int idx = tokenToCheck.indexOf(part1);
						int startOfEndPart = tokenToCheck.length() - part2len;
						matches = (idx >= 0 && idx + part1len <= startOfEndPart);
					} else {
						matches = false;
					}
					break;

				case WILDCARD_MIDDLE_MIDDLE :
					if (tokenToCheck.startsWith(part1) && tokenToCheck.endsWith(part3)
							&& tokenToCheck.length() >= part123len) {
						int idx = tokenToCheck.indexOf(part2, part1len);
						int startOfEndPart = tokenToCheck.length() - part3len;
						matches = (idx >= 0 && idx >= part1len && idx + part2len <= startOfEndPart);
					} else {
						matches = false;
					}
					break;
			}
		}
		return matches;
	}

	public boolean isValid() {
		return this.validName;
	}

	public boolean isGeneric() {
		if (this.patternType != SCALAR) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns true if the pattern is quoted.
	 */
	public boolean isQuoted() {
		return this.quotedName;
	}

	public int getPatternType() {
		return this.patternType;
	}

	private static int countOccurrencesOf(String haystack, char needle) {
		int count = 0;
		for (int idx = 0; idx < haystack.length(); idx++) {
			if (haystack.charAt(idx) == needle) {
				count++;
			}
		}
		return count;
	}

	public String toString() {
		return genericName;
	}

	public void writeInfo(PrintWriter stream) {
		stream.println("GENERIC NAME: " + this.genericName); //$NON-NLS-1$
		stream.println(" isValid: " + this.isValid()); //$NON-NLS-1$
		stream.println(" isGeneric: " + this.isGeneric()); //$NON-NLS-1$
		stream.println(" isQuoted: " + this.isQuoted()); //$NON-NLS-1$
		int type = this.getPatternType();
		int typeidx = 0;
		boolean match = false;
		for (int idx = 0; !match && idx < TYPES_IDX.length; idx++) {
			if (type == TYPES_IDX[idx]) {
				typeidx = idx;
				match = true;
			}
		}
		stream.println(" patternType: " + TYPES[typeidx]); //$NON-NLS-1$
		if (this.part1 != null) {
			stream.println(" part1: " + this.part1); //$NON-NLS-1$
		}
		if (this.part2 != null) {
			stream.println(" part2: " + this.part2); //$NON-NLS-1$
		}
		if (this.part3 != null) {
			stream.println(" part3: " + this.part3); //$NON-NLS-1$
		}
		stream.println();
		stream.flush();
	}

}
