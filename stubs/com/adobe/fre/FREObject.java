// Stand-in for the AIR runtime's FREObject: holds one ActionScript value (String, int, Number,
// Boolean). A getter of another type throws FRETypeMismatchException; a Number getter takes an int.
package com.adobe.fre;

public class FREObject {
	private final Object _value;

	protected FREObject(Object value) {
		_value = value;
	}

	/** A null String is ActionScript's null, which the host sees as no object. */
	public static FREObject newObject(String value) {
		return value == null ? null : new FREObject(value);
	}

	public static FREObject newObject(int value) {
		return new FREObject(value);
	}

	public static FREObject newObject(double value) {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) {
		return new FREObject(value);
	}

	private <T> T as(Class<T> type) throws FRETypeMismatchException {
		if (!type.isInstance(_value)) {
			throw new FRETypeMismatchException("not a " + type.getSimpleName() + ": " + _value);
		}
		return type.cast(_value);
	}

	public String getAsString() throws FRETypeMismatchException {
		return as(String.class);
	}

	public int getAsInt() throws FRETypeMismatchException {
		return as(Integer.class);
	}

	public double getAsDouble() throws FRETypeMismatchException {
		return as(Number.class).doubleValue();
	}

	public boolean getAsBool() throws FRETypeMismatchException {
		return as(Boolean.class);
	}

	/** A plain value has no properties or methods; FREByteArray has its own. */
	public void setProperty(String name, FREObject value) throws FREInvalidObjectException, FRETypeMismatchException {
		throw new FREInvalidObjectException("no property " + name);
	}

	public FREObject callMethod(String name, FREObject[] params) throws FREInvalidObjectException, FRETypeMismatchException {
		throw new FREInvalidObjectException("no method " + name);
	}

	@Override
	public String toString() {
		return String.valueOf(_value);
	}
}
