/*
 * Keeps client-side values between protocol steps: a BigInteger scalar, the pkU and salt bytes,
 * and four point byte arrays bU, cU, bV and cV. Plain getters and setters share these fields by
 * reference, and Java serialization passes through the custom readObject at the end.
 */
package morpho.etis.pinh.client.utils;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.Arrays;

public class ClientData implements Serializable {
	private static final long serialVersionUID = 1362743587100932588L;
	/**
	 * Transient, so it is left out of serialization and is null on any deserialized instance until
	 * setScalar is called.
	 */
	private transient BigInteger scalar;
	private byte[] pkU;
	private byte[] salt;
	private byte[] bUPoint;
	private byte[] cUPoint;
	private byte[] bVPoint;
	private byte[] cVPoint;

	public BigInteger getScalar() {
		return scalar;
	}

	public void setScalar(BigInteger scalar) {
		this.scalar = scalar;
	}

	public byte[] getbUPoint() {
		return bUPoint;
	}

	public void setbUPoint(byte[] bUPoint) {
		this.bUPoint = bUPoint;
	}

	public byte[] getcUPoint() {
		return cUPoint;
	}

	public void setcUPoint(byte[] cUPoint) {
		this.cUPoint = cUPoint;
	}

	public byte[] getbVPoint() {
		return bVPoint;
	}

	public void setbVPoint(byte[] bVPoint) {
		this.bVPoint = bVPoint;
	}

	public byte[] getcVPoint() {
		return cVPoint;
	}

	public void setcVPoint(byte[] cVPoint) {
		this.cVPoint = cVPoint;
	}

	public byte[] getpkU() {
		return pkU;
	}

	public void setpkU(byte[] pkU) {
		this.pkU = pkU;
	}

	public byte[] getSalt() {
		return salt;
	}

	public void setSalt(byte[] salt) {
		this.salt = salt;
	}

	// rejects incomplete data and keeps private copies of the deserialized arrays
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Reads the non-transient fields from the stream first, so the check below sees the arrays
		// as they were written.
		in.defaultReadObject();
		// All six arrays must be non-null. If any one is missing, for example a null salt, no
		// copies are made and the InvalidObjectException aborts deserialization. Empty arrays
		// still pass.
		if (pkU != null && salt != null && bUPoint != null && cUPoint != null && bVPoint != null && cVPoint != null) {
			pkU = Arrays.copyOf(pkU, pkU.length);
			salt = Arrays.copyOf(salt, salt.length);
			bUPoint = Arrays.copyOf(bUPoint, bUPoint.length);
			cUPoint = Arrays.copyOf(cUPoint, cUPoint.length);
			bVPoint = Arrays.copyOf(bVPoint, bVPoint.length);
			cVPoint = Arrays.copyOf(cVPoint, cVPoint.length);
			return;
		}
		throw new InvalidObjectException("bad homomorphic data stored");
	}
}
