package com.ibm.etools.iseries.comm.interfaces;

/**
 * An ISeriesEditDescription is an iSeries edit code definition.
 */
public class ISeriesEditDescription implements IISeriesEditDescription {
    public static final String Copyright = "(C) Copyright Example Co. 2002, 2003.  All Rights Reserved.";
    
	private char _number;
	private String _integerMask;
	private char _decimalPointCharacter;
	private String _fractionMask;
	private char _fillCharacter;
	private boolean _editZeroValues;
	private String _negativeStatusCharacters;
	private String _positiveStatusCharacters;
	private String _leftConstantCharacters;
	private String _rightConstantCharacters;
	private String _description;
	private String _floatingString;	

	/**
	 * Method setNumber
	 * @param number
	 */
	public void setNumber(char number) {
		_number = number;
	}
	
	public void setIntegerMask(String integerMask) {
		_integerMask = integerMask;
	}
	
	/**
	 * Method setDecimalPointCharacter
	 * @param dec
	 */
	public void setDecimalPointCharacter(char dec) {
		_decimalPointCharacter = dec;
	}
	
	/**
	 * Method setFractionMask
	 * @param fractionMask
	 */
	public void setFractionMask(String fractionMask) {
		_fractionMask = fractionMask;
	}

	/**
	 * Method setFillCharacter
	 * @param fillCharacter
	 */
	public void setFillCharacter(char fillCharacter) {
		_fillCharacter = fillCharacter;
	}
	
	/**
	 * Method setEditZeroValues
	 * @param editZero
	 */
	public void setEditZeroValues(boolean editZero) {
		_editZeroValues = editZero;
	}
	
	/**
	 * Method setNegativeStatusCharacters
	 * @param negativeCharacters
	 */
	public void setNegativeStatusCharacters(String negativeCharacters) {
		_negativeStatusCharacters = negativeCharacters;
	}

	/**
	 * Method setPositiveStatusCharacters
	 * @param positiveCharacters
	 */
	public void setPositiveStatusCharacters(String positiveCharacters) {
		_positiveStatusCharacters = positiveCharacters;
	}

	/**
	 * Method setLeftConstantCharacters
	 * @param leftCharacters
	 */
	public void setLeftConstantCharacters(String leftCharacters) {
		_leftConstantCharacters = leftCharacters;
	}

	/**
	 * Method setRightConstantCharacters
	 * @param rightCharacters
	 */
	public void setRightConstantCharacters(String rightCharacters) {
		_rightConstantCharacters = rightCharacters;
	}

	/**
	 * Method setDescription
	 * @param description
	 */
	public void setDescription(String description) {
		_description = description;
	}
	
	public char getNumber() {
		return _number;
	}
	
	public String getIntegerMask() {
		return _integerMask;
	}
	
	/**
	 * Method getDecimalPointCharacter
	 * @return char
	 */
	public char getDecimalPointCharacter() {
		return _decimalPointCharacter;
	}
	
	/**
	 * Method getFractionMask
	 * @return String
	 */
	public String getFractionMask() {
		return _fractionMask;
	}

	/**
	 * Method getFillCharacter
	 * @return char
	 */
	public char getFillCharacter() {
		return _fillCharacter;
	}
	
	/**
	 * Method isEditZeroValues
	 * @return boolean
	 */
	public boolean isEditZeroValues() {
		return _editZeroValues;
	}
	
	/**
	 * Method getNegativeStatusCharacters
	 * @return String
	 */
	public String getNegativeStatusCharacters() {
		return _negativeStatusCharacters;
	}

	/**
	 * Method getPositiveStatusCharacters
	 * @return String
	 */
	public String getPositiveStatusCharacters() {
		return _positiveStatusCharacters;
	}

	/**
	 * Method getLeftConstantCharacters
	 * @return String
	 */
	public String getLeftConstantCharacters(){
		return _leftConstantCharacters;
	}

	/**
	 * Method getRightConstantCharacters
	 * @return String
	 */
	public String getRightConstantCharacters(){
		return _rightConstantCharacters;
	}

	/**
	 * Method getDescription
	 * @return String
	 */
	public String getDescription() {
		return _description;
	}
	
	/**
	 * Method getFloatingString
	 * @return String
	 */
	public String getFloatingString() {
		return _floatingString;
	}
	
	/**
	 * Method setFloatingString
	 * @param string
	 */
	public void setFloatingString(String string) {
		_floatingString = string;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer out = new StringBuffer();
		out.append("Edit code id = ");
		out.append(_number);
		out.append('\n');
		out.append("left constant characters = ");
		out.append(_leftConstantCharacters);
		out.append('\n');
		out.append("right constant characters = ");
		out.append(_rightConstantCharacters);
		out.append('\n');
		out.append("integer mask = ");
		out.append(_integerMask);
		out.append('\n');
		out.append("decimal separator = ");
		out.append(_decimalPointCharacter);
		out.append('\n');
		out.append("fraction mask = ");
		out.append(_fractionMask);
		out.append('\n');
		out.append("fill character = ");
		out.append(_fillCharacter);
		out.append('\n');
		out.append("positive status characters = ");
		out.append(_positiveStatusCharacters);
		out.append('\n');
		out.append("negative status characters = ");
		out.append(_negativeStatusCharacters);
		out.append('\n');
		out.append("edit zero values = ");
		out.append(_editZeroValues);
		out.append('\n');
		out.append("floating string = ");
		out.append(_floatingString);
		out.append('\n');
		return out.toString();
	}
	

}
