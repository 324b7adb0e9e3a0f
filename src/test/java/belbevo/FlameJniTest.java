/*
 * Checks the FlameJni solvers and 2-norm routines on small matrices with exact known answers,
 * allowing 1e-12 error.
 */
package belbevo;

import static org.junit.Assert.*;
import org.junit.Test;

public class FlameJniTest
{
	@Test
	public void flameLUSolvesInPlaceOrGivesNullWhenSingular() {
		double[] b = {4, 7};
		// A zero in the first pivot position means the solve must pivot; the system gives y = 4,
		// then x = 7 - 4 = 3.
		assertSame(b, FlameJni.flameLU(new double[] {0, 1, 1, 1}, b, null));
		assertArrayEquals(new double[] {3, 4}, b, 1e-12);
		assertNull(FlameJni.flameLU(new double[] {1, 2, 2, 4}, b, null));
	}

	@Test
	public void flameLU2SolvesIntoXLeavingAAndB() {
		// Read column-major, row one is 2*1 + 1*2 + 0*3 = 4, matching b.
		double[] A = {2, 0, 1, 1, 3, 0, 0, 1, 4}, a = A.clone(), b = {4, 9, 13}, x = new double[3];
		assertSame(x, FlameJni.flameLU2(A, b, x, 3, 3));
		assertArrayEquals(new double[] {1, 2, 3}, x, 1e-12);
		assertArrayEquals(a, A, 0);
		assertArrayEquals(new double[] {4, 9, 13}, b, 0);
	}

	@Test
	public void flameSvdNorm2OfThreeByTwo() {
		assertEquals(Math.sqrt(2), FlameJni.flameSvdNorm2(new double[] {1, 0, 0, 0, 1, 1}, 3, 2), 1e-12);
	}

	@Test
	public void flameSvdCond2NormOfTwoByThree() {
		assertEquals(Math.sqrt(2), FlameJni.flameSvdCond2Norm(new double[] {1, 0, 0, 1, 0, 1}, 2, 3), 1e-12);
	}
}
