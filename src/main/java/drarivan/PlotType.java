/*
 * Drawing styles for a series; Chart.setPlotType turns Bar, Dot and Area into their renderers and
 * draws anything else as a line.
 */
package drarivan;

public enum PlotType{
	Line,Bar,Dot,Area
	}
