/* Stand-in for libgojni.so (the Go MPC library): each native method of mobile.Mobile hands its
 * name and arguments to go.Seq.call. */
#include <jni.h>

static jstring call(JNIEnv *env, const char *name, int n, jobject *a) {
    jobjectArray args = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/Object"), NULL);
    for (int i = 0; i < n; i++) {
        (*env)->SetObjectArrayElement(env, args, i, a[i]);
    }
    jclass seq = (*env)->FindClass(env, "go/Seq");
    return (*env)->CallStaticObjectMethod(env, seq, (*env)->GetStaticMethodID(env, seq, "call",
            "(Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/String;"), (*env)->NewStringUTF(env, name), args);
}

/* Pn: n parameters, An: their names. */
#define P0
#define P1 , jobject a0
#define P2 P1, jobject a1
#define P4 P2, jobject a2, jobject a3
#define P5 P4, jobject a4
#define P8 P5, jobject a5, jobject a6, jobject a7
#define A0
#define A1 , a0
#define A2 A1, a1
#define A4 A2, a2, a3
#define A5 A4, a4
#define A8 A5, a5, a6, a7
#define F(name, n) JNIEXPORT jstring Java_mobile_Mobile_##name(JNIEnv *env, jclass c P##n) { \
    jobject a[] = {NULL A##n}; \
    return call(env, #name, n, a + 1); \
}

JNIEXPORT void Java_mobile_Mobile__1init(JNIEnv *env, jclass c) {
}

F(getVersion, 0) F(encrypt, 1) F(formatShares, 1) F(getCustodianIdClientIdHashes, 1) F(websocketHealthcheck, 1)
F(createEjectResult, 2) F(decrypt, 2) F(decryptWithPassword, 2) F(encryptWithPassword, 2) F(getMe, 2)
F(ejectWalletAndDiscontinueMPC, 2) F(ejectWalletAndDiscontinueMPCEd25519, 2)
F(generate, 4) F(generateEd25519, 4) F(generateSecp256k1, 4)
F(backup, 5) F(backupEd25519, 5) F(backupSecp256k1, 5)
F(recoverBackup, 5) F(recoverBackupEd25519, 5) F(recoverBackupSecp256k1, 5)
F(recoverSigning, 5) F(recoverSigningEd25519, 5) F(recoverSigningSecp256k1, 5)
F(sign, 8)
