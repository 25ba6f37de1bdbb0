/*
 * Declares native operations for key generation, backup, recovery, signing, encryption, decryption
 * and ejection, each taking and returning Strings with the work done in native code. Loading the
 * class runs the static block at the end, which initializes go.Seq and then calls _init, so the
 * first native call or touch() triggers that setup once. Generate, backup, recoverBackup and
 * recoverSigning each come in plain, Ed25519 and Secp256k1 forms with identical parameters.
 */
package mobile;

import go.Seq;

public abstract class Mobile {


    /**
     * Private, and the class is abstract, so it is never instantiated and is used only through its
     * static members.
     */
    private Mobile() {
    }

    /**
     * The body is empty, yet a call still forces class initialization, which runs the static block
     * below the first time.
     */
    public static void touch() {
    }

    /**
     * Called only from the static block.
     */
    private static native void _init();

    public static native String backup(String walletId, String password, String shares, String custodianId, String clientId);

    public static native String backupEd25519(String walletId, String password, String shares, String custodianId, String clientId);

    public static native String backupSecp256k1(String walletId, String password, String shares, String custodianId, String clientId);

    /**
     * Unlike the other methods, it takes an Exception alongside a String, and both are handed to
     * native code.
     */
    public static native String createEjectResult(String result, Exception err);

    public static native String decrypt(String ciphertextHex, String salt);

    public static native String decryptWithPassword(String ciphertextHex, String salt);

    public static native String ejectWalletAndDiscontinueMPC(String shares, String message);

    public static native String ejectWalletAndDiscontinueMPCEd25519(String shares, String message);

    public static native String encrypt(String plaintextBase64);

    public static native String encryptWithPassword(String plaintextBase64, String password);

    public static native String formatShares(String shares);

    public static native String generate(String walletId, String password, String custodianId, String clientId);

    public static native String generateEd25519(String walletId, String password, String custodianId, String clientId);

    public static native String generateSecp256k1(String walletId, String password, String custodianId, String clientId);

    public static native String getCustodianIdClientIdHashes(String shares);

    public static native String getMe(String availableCustodians, String password);

    public static native String getVersion();

    public static native String recoverBackup(String backupShares, String password, String keyId, String instanceId, String password2);

    public static native String recoverBackupEd25519(String backupShares, String password, String keyId, String instanceId, String password2);

    public static native String recoverBackupSecp256k1(String backupShares, String password, String keyId, String instanceId, String password2);

    public static native String recoverSigning(String shares, String message, String custodianId, String clientId, String password);

    public static native String recoverSigningEd25519(String shares, String message, String custodianId, String clientId, String password);

    public static native String recoverSigningSecp256k1(String shares, String message, String custodianId, String clientId, String password);

    /**
     * Takes eight strings, including a second wallet id, a second password and an events payload,
     * and has no curve-specific variants here.
     */
    public static native String sign(String shares, String message, String custodianId, String clientId, String password, String walletId2, String password2, String generateEventsData);

    public static native String websocketHealthcheck(String url);

    static {
        // Runs before _init so that go.Seq finishes its own initialization before this package's
        // native setup starts.
        Seq.touch();
        _init();
    }
}
