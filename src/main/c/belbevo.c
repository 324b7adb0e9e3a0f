#include <jni.h>
#include <stdlib.h>

void dgesv_(int *, int *, double *, int *, int *, double *, int *, int *);
void dgesvd_(char *, char *, int *, int *, double *, int *, double *, double *, int *, double *, int *, double *, int *, int *);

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

static double singular(JNIEnv *env, jdoubleArray A, int m, int n, int cond)
{
	int k = m < n ? m : n, one = 1, lwork = 5 * (m + n), info;
	double *a = malloc((m * n + k + lwork) * sizeof(double)), *s = a + m * n, r;
	(*env)->GetDoubleArrayRegion(env, A, 0, m * n, a);
	dgesvd_("N", "N", &m, &n, a, &m, s, 0, &one, 0, &one, s + k, &lwork, &info);
	r = cond ? s[0] / s[k - 1] : s[0];
	free(a);
	return r;
}

jdouble Java_belbevo_FlameJni_flameSvdNorm2(JNIEnv *env, jclass c, jdoubleArray A, jint m, jint n)
{
	return singular(env, A, m, n, 0);
}

jdouble Java_belbevo_FlameJni_flameSvdCond2Norm(JNIEnv *env, jclass c, jdoubleArray A, jint m, jint n)
{
	return singular(env, A, m, n, 1);
}
