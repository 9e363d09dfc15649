/*
 * Stand-in for the native game library "game": the four JniCallback natives
 * write what they received to the Android log (tag "game") through android.util.Log.
 */
#include <jni.h>

static void game_log(JNIEnv *env, const char *text, jstring a, jstring b)
{
	jclass logClass = (*env)->FindClass(env, "android/util/Log");
	jclass strClass = (*env)->FindClass(env, "java/lang/String");
	jmethodID info = (*env)->GetStaticMethodID(env, logClass, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	jmethodID concat = (*env)->GetMethodID(env, strClass, "concat", "(Ljava/lang/String;)Ljava/lang/String;");
	jstring msg = (*env)->NewStringUTF(env, text);
	jstring sep = (*env)->NewStringUTF(env, " ");
	if (a != NULL) {
		msg = (*env)->CallObjectMethod(env, msg, concat, sep);
		msg = (*env)->CallObjectMethod(env, msg, concat, a);
	}
	if (b != NULL) {
		msg = (*env)->CallObjectMethod(env, msg, concat, sep);
		msg = (*env)->CallObjectMethod(env, msg, concat, b);
	}
	(*env)->CallStaticIntMethod(env, logClass, info, (*env)->NewStringUTF(env, "game"), msg);
}

JNIEXPORT void JNICALL Java_com_elberel_game_agent_cplus_JniCallback_nativeLoginSuc(JNIEnv *env, jclass cls, jstring hpgpUserId, jstring loginVerify)
{
	game_log(env, "nativeLoginSuc", hpgpUserId, loginVerify);
}

JNIEXPORT void JNICALL Java_com_elberel_game_agent_cplus_JniCallback_nativeLoginFail(JNIEnv *env, jclass cls)
{
	game_log(env, "nativeLoginFail", NULL, NULL);
}

JNIEXPORT void JNICALL Java_com_elberel_game_agent_cplus_JniCallback_nativePaySuc(JNIEnv *env, jclass cls)
{
	game_log(env, "nativePaySuc", NULL, NULL);
}

JNIEXPORT void JNICALL Java_com_elberel_game_agent_cplus_JniCallback_nativePayFail(JNIEnv *env, jclass cls)
{
	game_log(env, "nativePayFail", NULL, NULL);
}
