/*
 * Tests the "$"-separated string that Werkzeug produces, whose fields are algorithm, iterations,
 * salt, key length in bits, and hex hash. It covers defaults, chosen parameters, password checks
 * and a malformed string, all on one shared Werkzeug.
 */
package dev.bralebex.tool.crypto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class WerkzeugTest {

  private final Werkzeug werkzeug = new Werkzeug();

  @Test
  void defaultHashHasFiveFieldsAndANewSalt() {
    String hash = werkzeug.generatePasswordHash("secret");
    String[] fields = hash.split("\\$");
    assertArrayEquals(new String[] {"PBKDF2WithHmacSHA256", "260000", "128"},
        new String[] {fields[0], fields[1], fields[3]});
    assertTrue(fields[2].matches("[0-9a-f]{8}"), hash);
    // The 128-bit default key is 16 bytes, which is 32 hex characters.
    assertTrue(fields[4].matches("[0-9a-f]{32}"), hash);
    // Hashing the same password twice must differ, because each call draws a new salt.
    assertNotEquals(hash, werkzeug.generatePasswordHash("secret"));
  }

  @Test
  void chosenParametersAreStoredAndReadBack() {
    String hash = werkzeug.generatePasswordHash("secret", "PBKDF2WithHmacSHA1", 1000, 256, 16);
    String[] fields = hash.split("\\$");
    assertArrayEquals(new String[] {"PBKDF2WithHmacSHA1", "1000", "256"},
        new String[] {fields[0], fields[1], fields[3]});
    // The salt-length argument 16 gives 16 hex characters, so it counts characters, not bytes.
    assertTrue(fields[2].matches("[0-9a-f]{16}"), hash);
    // A 256-bit key is 32 bytes, which is 64 hex characters.
    assertTrue(fields[4].matches("[0-9a-f]{64}"), hash);
    assertTrue(werkzeug.checkPasswordHash(hash, "secret"));
  }

  @Test
  void checkAcceptsTheRightPasswordOnly() {
    String hash = werkzeug.generatePasswordHash("secret");
    assertTrue(werkzeug.checkPasswordHash(hash, "secret"));
    assertFalse(werkzeug.checkPasswordHash(hash, "Secret"));
  }

  @Test
  void checkThrowsOnAHashOfFewerThanFiveFields() {
    // The hash field is missing, so only four fields remain.
    assertThrows(RuntimeException.class,
        () -> werkzeug.checkPasswordHash("PBKDF2WithHmacSHA256$260000$0a1b2c3d$128", "secret"));
  }
}
