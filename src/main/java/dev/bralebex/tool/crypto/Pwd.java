package dev.bralebex.tool.crypto;

/**
 * Holds the five parts of a stored hash that splitHashedPwd takes apart: algorithm, iterations,
 * salt, hex hash and key length.
 */
public final class Pwd {

  private final String algorithm;

  private final int iteration;

  private final byte[] salt;

  private final String hash;

  private final int length;

  public Pwd(String algorithm, int iteration, byte[] salt, String hash, int length) {
    this.algorithm = algorithm;
    this.iteration = iteration;
    this.salt = salt;
    this.hash = hash;
    this.length = length;
  }

  public String getAlgorithm() {
    return algorithm;
  }

  public int getIteration() {
    return iteration;
  }

  public byte[] getSalt() {
    return salt;
  }

  public String getHash() {
    return hash;
  }

  public int getLength() {
    return length;
  }
}
