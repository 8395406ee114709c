/*
 * Runs a seeded geometric Brownian motion and checks the sample mean and deviation of the log
 * returns along its path.
 */
package drarivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Geometric Brownian motion from fixed parameters and seed, as the trading simulator runs it.
 */
public class SimulationTest {

	@Test
	public void pathHasTheGivenLogReturnMoments() {
		RandomGenerator random = new RandomGenerator();
		random.setSeed(7);
		// The later mean of 0.00095 matches 0.001 - 0.01² / 2, read with 0.001 as drift and 0.01
		// as volatility.
		ProcessParameters params = new ProcessParameters(100, 0.001, 0.01, 1);
		params.setRandomGenerator(random);
		GeometricBrownianMotion simulator = new GeometricBrownianMotion(params, 100);
		IntradaySeries series = new IntradaySeries("Simulation");
		simulator.generate(series);
		// generate gives 10000 items here, and one more tick makes 10001.
		series.addItem(simulator.createTick());
		assertEquals(10001, series.getItemCount());

		double[] r = new double[series.getItemCount()];
		// Starting at 100 measures the first return from the initial price.
		double previous = 100;
		for (int i = 0; i < r.length; i++) {
			double price = ((Quote) series.getItem(i)).getQuotation();
			assertTrue(price > 0);
			r[i] = Math.log(price / previous);
			previous = price;
		}
		// mean mu - sigma^2 / 2 = 0.00095 (standard error 0.0001), deviation 0.01
		assertEquals(0.00095, Statistics.mean(r), 0.0004);
		assertEquals(0.01, Statistics.stdDev(r), 0.0005);
	}
}
