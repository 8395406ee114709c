package drarivan;

/**
 * Defines an ordering relative to another.
 */
public interface Orderable 
	extends Comparable
{}
