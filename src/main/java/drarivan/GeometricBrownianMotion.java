package drarivan;

import java.util.Date;

/**
 * Geometric Brownian motion (a simple means of dynamic simulation).
 */
public class GeometricBrownianMotion extends NamedObject 
{
    private RandomSource rate;
    private double factor;
    
    private double price;
    
    public GeometricBrownianMotion()
    {
    	super();
    }
    
    public SimulationResult createResult(){
      	Date date = new Date(System.currentTimeMillis());
    	double nextPrice = this.nextPrice();
    	// The ask is set 0.2% above the bid, e.g. bid 50 gives ask 50.1.
    	Quote item = new Quote(date, nextPrice, nextPrice, nextPrice + 0.002 * nextPrice);
    	KeyValueMap info = new KeyValueMap();
    	info.put("BID", String.valueOf(Statistics.roundTo(item.getBid(), 2)));
    	info.put("ASK", String.valueOf(Statistics.roundTo(item.getAsk(), 2)));
    	return new SimulationResult(item, info);
    }
    
    /**
     * Constructs a new model.
     * 
     * @param rate  a source for the rate of change.
     * @param factor  the initial price, also the divisor of each rate.
     */
    public GeometricBrownianMotion(RandomSource rate, double factor) 
    {
        this();
        this.rate = rate;
        this.factor = factor;
        // The walk starts at the factor, so a rate equal to the factor keeps the price unchanged.
        this.price = factor;
    }

    /**
     * Returns the next price from the random walk.
     * 
     * @return the next price.
     */
    public synchronized double nextPrice() {
        double y = this.rate.nextValue();
        // Each step multiplies the price by rate / factor, e.g. price 100, factor 100, rate 101
        // gives 101.
        this.price = price * (y / this.factor);
        return this.price;
    }
    
    /**
     * @see drarivan.GeometricBrownianMotion#nextPrice()
     */
    public Quote createTick() 
    {
    	Date date = new Date(System.currentTimeMillis());
    	double nextPrice = this.nextPrice();
    	return new Quote(date, nextPrice, nextPrice, nextPrice);
    }
    
    /**
     * Generates 10000 prices using the random walk, one per second,
     * starting 10000 seconds before now.
     */
    public void generate(IntradaySeries result) 
    {
    	long now = System.currentTimeMillis();
        for (int i = 0; i < 10000;) {
        	double p = this.nextPrice();
        	// Non-finite prices are only printed, and are still added to the series.
        	if (Double.isInfinite(p) || Double.isNaN(p))
        	{
        		System.out.println(p + "\t" + i);
        	}
        	// Timestamps run one second apart, starting 10000000 ms (10000 s) before now.
        	Date dt = new Date(now - 10000000 + i*1000);
        	result.addItem(new Quote(dt, p, p, p + 0.002 * p));
        	i++;
        }
    }
    
	@Override
	public String getName() {
		return "Geometric Brownian Motion";
	}
}
