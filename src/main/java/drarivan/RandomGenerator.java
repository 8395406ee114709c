package drarivan;

import java.util.Random;

/**
 * Pseudo-random number generator for the simulations.
 */
public class RandomGenerator extends Random
{
}
