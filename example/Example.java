import dev.bralebex.tool.crypto.Werkzeug;
import dev.bralebex.tool.utils.BoolUtil;

/** Holds the README's example: hashes a password with the defaults and checks it. */
public class Example {

  public static void main(String[] args) {
    if (!BoolUtil.bool(args)) {
      System.out.println("usage: java -cp target/classes example/Example.java <password>");
      return;
    }
    Werkzeug werkzeug = new Werkzeug();
    String hash = werkzeug.generatePasswordHash(args[0]);
    System.out.println(hash);
    System.out.println(werkzeug.checkPasswordHash(hash, args[0]));
    System.out.println(werkzeug.checkPasswordHash(hash, args[0] + "x"));
  }
}
