/*
 * Computes the n-th Fibonacci number with Binet's formula and rounds it to an int; for example, n
 * = 10 gives 55.
 */
package drarivan;

public final class Fibonacci {

  public final static double GOLDEN_RATIO = (1.0 + Math.sqrt(5.0)) / 2.0;

  /**
   * Формула Бине для n-го числа Фибоначчи.
   */
  public static int fibonacciNumber(int n) {
    double x = (Math.pow(GOLDEN_RATIO, n) - Math.pow(-GOLDEN_RATIO, -n)) / Math.sqrt(5.0);
    return (int) Math.round(x);
  }
}
