/*
 * Derives and verifies PBKDF2 password hashes stored as one dollar-delimited string.
 * generatePasswordHash draws a random salt, derives a key through hashInternal and joins the
 * method, hex salt, key length and hex key. checkPasswordHash splits a stored string into those
 * parts, re-derives the key with the same parameters and compares the hex keys. Both directions
 * rely on the join order, the split order and the hex helpers staying in step.
 */
package dev.bralebex.tool.crypto;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class Werkzeug {

  public static final int DEFAULT_PBKDF2_ITERATIONS = 260_000;

  /**
   * Counted in hex characters, so 8 yields 4 random salt bytes.
   */
  public static final int DEFAULT_SALT_LENGTH = 8;

  /**
   * Measured in bits, so the derived key is 16 bytes, or 32 hex characters.
   */
  public static final int KEY_LENGTH = 128;

  public static final String DEFAULT_ALGORITHM = "PBKDF2WithHmacSHA256";

  public static final String DELIMITER = "$";

  public String generatePasswordHash(String password) {
    return this.generatePasswordHash(password, DEFAULT_ALGORITHM, DEFAULT_PBKDF2_ITERATIONS, KEY_LENGTH, DEFAULT_SALT_LENGTH);
  }

  // Result format: algorithm$iterations$saltHex$keyLength$hashHex
  public String generatePasswordHash(String password, String algorithm, int iterations, int keyLength, int saltLength) {
    byte[] salt = this.genSalt(saltLength);
    PwdCompose compose = this.hashInternal(algorithm, salt, iterations, keyLength, password);
    return String.join(DELIMITER, compose.getMethod(), this.bytesToHex(salt), String.valueOf(keyLength), compose.getHashedPassword());
  }

  public boolean checkPasswordHash(String pwdHash, String password) {
    Pwd pwd = this.splitHashedPwd(pwdHash);
    PwdCompose compose = this.hashInternal(pwd.getAlgorithm(), pwd.getSalt(), pwd.getIteration(), pwd.getLength(), password);
    return compose.getHashedPassword().equals(pwd.getHash());
  }

  private PwdCompose hashInternal(String algorithm, byte[] salt, int iterations, int keyLength, String password) {
    try {
      // Checked failures, such as an unknown algorithm name read from a stored hash, are rethrown
      // as an unchecked RuntimeException.
      SecretKeyFactory factory = SecretKeyFactory.getInstance(algorithm);
      PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, iterations, keyLength);
      SecretKey key = factory.generateSecret(spec);
      String hashedPassword = this.bytesToHex(key.getEncoded());
      String method = String.join(DELIMITER, algorithm, String.valueOf(iterations));
      return new PwdCompose(hashedPassword, method);
    } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
      throw new RuntimeException(e);
    }
  }

  private Pwd splitHashedPwd(String pwdHash) {
    // split takes a regex, in which a bare "$" matches only at the end of input, hence the escape;
    // a string with fewer than five parts throws ArrayIndexOutOfBoundsException.
    String[] strings = pwdHash.split("\\" + DELIMITER);
    String algorithm = strings[0];
    String iteration = strings[1];
    String salt = strings[2];
    String length = strings[3];
    String hash = strings[4];

    return new Pwd(algorithm, Integer.parseInt(iteration), this.hexToBytes(salt), hash, Integer.parseInt(length));
  }

  // length is the salt's size in hex characters, so half as many bytes are generated
  private byte[] genSalt(int length) {
    SecureRandom random = new SecureRandom();
    byte[] salt = new byte[length / 2];
    random.nextBytes(salt);
    return salt;
  }

  private byte[] hexToBytes(String hex) {
    byte[] binary = new byte[hex.length() / 2];
    for (int i = 0; i < binary.length; i++) {
      // Each pair of hex digits parses to a value from 0 to 255 and the cast wraps it, so "ff"
      // becomes -1; an odd trailing digit is dropped.
      binary[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2),16);
    }
    return binary;
  }

  private String bytesToHex(byte[] bytes) {
    StringBuilder sb = new StringBuilder();
    for (byte b : bytes) {
      // Masking stops sign extension, so byte -1 gives "ff" rather than "ffffffff"; single digits
      // are zero-padded, so 10 gives "0a".
      String hex = Integer.toHexString(b & 0xff);
      if (hex.length() < 2) {
        sb.append(0);
      }
      sb.append(hex);
    }
    return sb.toString();
  }

}
