#include <jni.h>
#include <stdlib.h>

void dgesv_(int *, int *, double *, int *, int *, double *, int *, int *);

static jdoubleArray solve(JNIEnv *env, jdoubleArray A, jdoubleArray b, jdoubleArray x, int m, int n)
{
	int one = 1, info, *pivots = malloc(n * sizeof(int));
	double *a = malloc((m * n + n) * sizeof(double)), *y = a + m * n;
	(*env)->GetDoubleArrayRegion(env, A, 0, m * n, a);
	(*env)->GetDoubleArrayRegion(env, b, 0, n, y);
	dgesv_(&n, &one, a, &m, pivots, y, &n, &info);
	if (!info) (*env)->SetDoubleArrayRegion(env, x, 0, n, y);
	free(a);
	free(pivots);
	return info ? NULL : x;
}

jdoubleArray Java_belbevo_FlameJni_flameLU(JNIEnv *env, jclass c, jdoubleArray A, jdoubleArray b, jdoubleArray x)
{
	int n = (*env)->GetArrayLength(env, b);
	return solve(env, A, b, b, n, n);
}

jdoubleArray Java_belbevo_FlameJni_flameLU2(JNIEnv *env, jclass c, jdoubleArray A, jdoubleArray b, jdoubleArray x, jint m, jint n)
{
	return solve(env, A, b, x, m, n);
}
