/* Stand-in for gomobile's go.Seq; call() stands in for the Go MPC library and its custodian server. */
package go;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.net.URI;
import java.net.http.*;
import java.security.*;
import java.util.*;
import javax.crypto.*;
import javax.crypto.spec.*;

public abstract class Seq {
    private static final HexFormat HEX = HexFormat.of();

    static {
        // This stub only loads gojni, while gomobile's Seq also runs its native init and touches
        // the generated Universe class after loading.
        System.loadLibrary("gojni");
    }

    /** Empty by design: calling it runs the static block above. */
    public static void touch() {
    }

    /** Runs a native method of mobile.Mobile: {"data":"V"} or {"error":"M"}. */
    static String call(String name, Object[] args) {
        try {
            if (args.length == 2 && args[1] instanceof Exception) {
                throw (Exception) args[1]; // createEjectResult(result, err)
            }
            String[] a = Arrays.copyOf(args, args.length, String[].class);
            return "{\"data\":\"" + escape(run(name.replaceAll("Ed25519|Secp256k1", ""), a)) + "\"}";
        } catch (Exception e) {
            return "{\"error\":\"" + escape(e.getMessage()) + "\"}";
        }
    }

    private static String run(String name, String[] a) throws Exception {
        return switch (name) {
            case "generate" -> a[2] + ":" + a[3] + ":" + random(32);
            case "sign" -> sign(a[0], a[1]);
            case "backup" -> seal(a[2], a[1]);
            case "recoverBackup", "decrypt", "decryptWithPassword" -> open(a[0], a[1]);
            case "recoverSigning" -> sign(open(a[0], a[4]), a[1]);
            case "ejectWalletAndDiscontinueMPC" -> share(a[0])[2];
            case "encrypt" -> {
                String key = random(32);
                yield seal(a[0], key) + ":" + key;
            }
            case "encryptWithPassword" -> seal(a[0], a[1]);
            case "formatShares" -> String.format("{\"custodianId\":\"%s\",\"clientId\":\"%s\",\"key\":\"%s\"}",
                    (Object[]) share(a[0]));
            case "getCustodianIdClientIdHashes" -> sha(share(a[0])[0]) + ":" + sha(share(a[0])[1]);
            case "getMe" -> a[0].replace(",", ":" + sha(a[1]) + ",") + ":" + sha(a[1]);
            case "getVersion" -> "stand-in";
            case "websocketHealthcheck" -> {
                HttpClient.newHttpClient().newWebSocketBuilder().buildAsync(URI.create(a[0]), new WebSocket.Listener() { })
                        .join().sendClose(WebSocket.NORMAL_CLOSURE, "").join();
                yield "ok";
            }
            default -> a[0]; // createEjectResult with no error
        };
    }

    /** The parts of a share custodianId:clientId:key. */
    private static String[] share(String shares) {
        String[] p = shares.split(":");
        if (p.length != 3) {
            throw new IllegalArgumentException("malformed share");
        }
        return p;
    }

    private static String sign(String shares, String message) throws Exception {
        return sha(share(shares)[2] + message);
    }

    private static String seal(String text, String secret) throws Exception {
        String iv = random(12);
        return iv + HEX.formatHex(cipher(Cipher.ENCRYPT_MODE, secret, iv).doFinal(text.getBytes(UTF_8)));
    }

    private static String open(String hex, String secret) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, secret, hex.substring(0, 24)).doFinal(HEX.parseHex(hex.substring(24))), UTF_8);
    }

    private static Cipher cipher(int mode, String secret, String iv) throws Exception {
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(mode, new SecretKeySpec(HEX.parseHex(sha(secret)), "AES"), new GCMParameterSpec(128, HEX.parseHex(iv)));
        return c;
    }

    private static String sha(String s) throws Exception {
        return HEX.formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(UTF_8)));
    }

    private static String random(int n) {
        byte[] b = new byte[n];
        new SecureRandom().nextBytes(b);
        return HEX.formatHex(b);
    }

    private static String escape(String s) {
        return String.valueOf(s).replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
