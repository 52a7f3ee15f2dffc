package morpho.etis.pinh.client.utils;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.BigIntegers;

import morpho.etis.pinh.exceptions.HomomorphicException;

/**
 * Building blocks shared by the clients: the curve secp256r1, its generator G and order N, one
 * SecureRandom, hashing and point decoding.
 */
public final class HomomorphicUtils {
	public static final X9ECParameters CURVE = CustomNamedCurves.getByName("secp256r1");
	public static final ECPoint G = CURVE.getG();
	public static final BigInteger N = CURVE.getN();
	public static final SecureRandom RANDOM = new SecureRandom();

	private HomomorphicUtils() {}

	/**
	 * @return SHA-256 of the given parts, one after the other
	 */
	public static byte[] sha256(byte[]... parts) {
		SHA256Digest digest = new SHA256Digest();
		for (byte[] part : parts) {
			digest.update(part, 0, part.length);
		}
		byte[] hash = new byte[digest.getDigestSize()];
		digest.doFinal(hash, 0);
		return hash;
	}

	/**
	 * @return the puzzle of a pin: SHA-256 of the salt then the password
	 */
	public static byte[] puzzle(byte[] password, byte[] salt) {
		return sha256(salt, password);
	}

	/**
	 * @param encoded a point's encoding
	 * @return the point of the curve
	 * @throws HomomorphicException when the bytes are not a point of the curve
	 */
	public static ECPoint decode(byte[] encoded) throws HomomorphicException {
		try {
			return CURVE.getCurve().decodePoint(encoded);
		} catch (RuntimeException e) {
			throw new HomomorphicException("not a point of the curve", e);
		}
	}

	/**
	 * @return a random scalar in [1, N-1]
	 */
	public static BigInteger randomScalar() {
		return BigIntegers.createRandomInRange(BigInteger.ONE, N.subtract(BigInteger.ONE), RANDOM);
	}
}
