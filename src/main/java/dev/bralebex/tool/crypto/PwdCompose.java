/*
 * Mutable pair that Werkzeug's hash routine fills with a hex-encoded derived key and an
 * "algorithm$iterations" prefix, which the hash formatter and checker then read back.
 */
package dev.bralebex.tool.crypto;

public final class PwdCompose {

  private String hashedPassword;

  private String method;

  public PwdCompose(String hashedPassword, String method) {
    this.hashedPassword = hashedPassword;
    this.method = method;
  }

  public String getHashedPassword() {
    return hashedPassword;
  }

  public void setHashedPassword(String hashedPassword) {
    this.hashedPassword = hashedPassword;
  }

  public String getMethod() {
    return method;
  }

  public void setMethod(String method) {
    this.method = method;
  }
}
