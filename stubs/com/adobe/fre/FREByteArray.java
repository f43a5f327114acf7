// Stand-in for the AIR runtime's FREByteArray: an ActionScript ByteArray with its length property
// and writeByte method; acquire gives access to its bytes until release.
package com.adobe.fre;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class FREByteArray extends FREObject {
	private final ByteArrayOutputStream _bytes = new ByteArrayOutputStream();
	private ByteBuffer _acquired;

	protected FREByteArray() {
		super(null);
	}

	public static FREByteArray newByteArray() {
		return new FREByteArray();
	}

	@Override
	public void setProperty(String name, FREObject value) throws FREInvalidObjectException, FRETypeMismatchException {
		if (!name.equals("length")) {
			super.setProperty(name, value);
		}
		// Writes append, so the bytes themselves decide the length.
	}

	@Override
	public FREObject callMethod(String name, FREObject[] params) throws FREInvalidObjectException, FRETypeMismatchException {
		if (!name.equals("writeByte")) {
			return super.callMethod(name, params);
		}
		_bytes.write(params[0].getAsInt());
		return null;
	}

	public void acquire() {
		_acquired = ByteBuffer.wrap(_bytes.toByteArray());
	}

	public ByteBuffer getBytes() throws FREInvalidObjectException {
		if (_acquired == null) {
			throw new FREInvalidObjectException("not acquired");
		}
		return _acquired;
	}

	public void release() {
		_acquired = null;
	}

	@Override
	public String toString() {
		return "ByteArray " + _bytes.size();
	}
}
