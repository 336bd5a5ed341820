/*
 * Stand-in for the game's native library cocos2dcpp (the C++ game is not part of this project).
 * It receives the reports that the Java side sends to the game and logs each one as
 * "<type> <message>" through android.util.Log under the tag "cocos2dcpp".
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

JNIEXPORT void JNICALL Java_com_lannerix_ruigame_china1010_nativeSendMessage(
        JNIEnv *env, jclass caller, jint type, jstring message) {
    const char *chars = (*env)->GetStringUTFChars(env, message, NULL);
    size_t size = strlen(chars) + 16;
    char *text = malloc(size);
    snprintf(text, size, "%d %s", (int) type, chars);
    (*env)->ReleaseStringUTFChars(env, message, chars);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "cocos2dcpp"),
                                (*env)->NewStringUTF(env, text));
    free(text);
}
