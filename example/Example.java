/*
 * Generates a wallet share, signs "hello" with it and backs it up, printing each JSON reply.
 */
import mobile.Mobile;

/** Creates a wallet, signs with it and backs it up. */
public class Example {
    public static void main(String[] args) {
        String created = Mobile.generate("w1", "pw", "cust", "client");
        // Strips the 9-character {"data":" prefix and the closing "} to leave the bare share.
        String share = created.substring(9, created.length() - 2);
        System.out.println("generate: " + created);
        System.out.println("sign: " + Mobile.sign(share, "hello", "cust", "client", "pw", "", "", ""));
        System.out.println("backup: " + Mobile.backup("w1", "pw", share, "cust", "client"));
    }
}
