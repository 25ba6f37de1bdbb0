/*
 * Checks Mobile's wallet, encryption, share-parsing and error replies by unwrapping each data
 * reply with data() and comparing signatures and hashes against a local SHA-256.
 */
package mobile;

import static org.junit.Assert.*;

import java.security.MessageDigest;
import java.util.HexFormat;
import org.junit.Test;

public class MobileTest {
    private static String data(String json) {
        // Fails unless the reply is a data reply, then cuts the wrapper and unescapes quotes so
        // that nested JSON compares as plain text.
        assertTrue(json, json.startsWith("{\"data\":\""));
        return json.substring(9, json.length() - 2).replace("\\\"", "\"");
    }

    private static String sha(String s) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes()));
    }

    @Test
    public void walletFlow() throws Exception {
        String share = data(Mobile.generateEd25519("w", "pw", "c", "d"));
        assertTrue(share, share.matches("c:d:[0-9a-f]{64}"));
        String signature = data(Mobile.sign(share, "m", "c", "d", "pw", "w", "pw", ""));
        // substring(4) drops the "c:d:" prefix and leaves the 64-hex key, so the expected
        // signature is the SHA-256 of the key followed by the message.
        assertEquals(sha(share.substring(4) + "m"), signature);
        String backup = data(Mobile.backupSecp256k1("w", "pw", share, "c", "d"));
        assertEquals(share, data(Mobile.recoverBackup(backup, "pw", "k", "i", "pw")));
        assertEquals(signature, data(Mobile.recoverSigningEd25519(backup, "m", "c", "d", "pw")));
        assertEquals(share.substring(4), data(Mobile.ejectWalletAndDiscontinueMPC(share, "m")));
    }

    @Test
    public void encryptAndDecrypt() {
        // encrypt replies with "sealed:key", so the split gives the ciphertext first and the key
        // second.
        String[] sealed = data(Mobile.encrypt("aGk=")).split(":");
        assertEquals("aGk=", data(Mobile.decrypt(sealed[0], sealed[1])));
        assertEquals("aGk=", data(Mobile.decryptWithPassword(data(Mobile.encryptWithPassword("aGk=", "pw")), "pw")));
    }

    @Test
    public void sharesAndHashes() throws Exception {
        assertEquals("{\"custodianId\":\"c\",\"clientId\":\"d\",\"key\":\"k\"}", data(Mobile.formatShares("c:d:k")));
        assertEquals(sha("c") + ":" + sha("d"), data(Mobile.getCustodianIdClientIdHashes("c:d:k")));
        // Each comma-separated id gets a colon and the hash of the shared secret: "a,b" with "p"
        // gives "a:H,b:H".
        assertEquals("a:" + sha("p") + ",b:" + sha("p"), data(Mobile.getMe("a,b", "p")));
        data(Mobile.getVersion());
    }

    @Test
    public void createEjectResult() {
        assertEquals("{\"data\":\"r\"}", Mobile.createEjectResult("r", null));
        assertEquals("{\"error\":\"a \\\"b\\\"\"}", Mobile.createEjectResult("r", new Exception("a \"b\"")));
    }

    @Test
    public void errors() {
        // A wrong password, a share with two parts instead of three and an unreachable socket must
        // each produce an error reply.
        for (String json : new String[] {Mobile.decryptWithPassword(data(Mobile.encryptWithPassword("x", "pw")), "no"),
                Mobile.getCustodianIdClientIdHashes("c:d"), Mobile.websocketHealthcheck("ws://127.0.0.1:1")}) {
            assertTrue(json, json.startsWith("{\"error\":"));
        }
    }
}
