package belbevo;

public class FlameJni
{
    static {
    	System.out.println(System.getProperty("os.name") + "-" + System.getProperty("os.arch"));
    
		// Native library choice runs once, when the class is first initialised; any call to a
		// native method on 32-bit Windows then fails because nothing is loaded.
		if (System.getProperty("os.name").trim().toLowerCase().contains("windows")) {
			if (System.getProperty("os.arch").trim().toLowerCase().contains("64")) {
				System.out.println("*** Loading Windows x64 Flame solver classes ***");
		        System.loadLibrary("libinsaneflame_win64");
			} else {
				System.out.println("***  *NOT* loading Windows x32 Flame solver classes ***");
			}
		} else {
			System.out.println("*** Loading default x64 Flame solver class ***");
	        // The bare name is mapped by the JVM to the platform file name, such as
	        // libbelbevo.so on Linux.
	        System.loadLibrary("belbevo");			
		}
    }


    /**
     * Solve A * x = b in place of b; no reporting of errors to caller.
     * 
     * @param A is a single, 1D Java double array, column major order.
     * @param b the right hand side, and retains the solution x on return.
     * @return b or null in case of unspecified failure.
     */
    public static native double[] flameLU(double[] A, double[] b, double[] x);

    /**
     * Solve A * x = b
     * @param A is a single, 1D Java double array, column major order.
     * @param b the right hand side.
     * @param x the solution.
     * @return the solution, x.
     */
    public static native double[] flameLU2(double[] A, double[] b, double[] x, int m, int n);

    /**
     * Inputs follow the flameLU2 layout: A is column major with m rows and n columns.
     */
    public static native double flameSvdCond2Norm(double[] A, int m, int n);    

    public static native double flameSvdNorm2(double[] A, int m, int n);    
 
}
