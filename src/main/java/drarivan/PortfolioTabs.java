/*
 * Tabbed container for the portfolio tool. It creates the parameters, efficient frontier, VaR
 * frontier, ICDF and summary panels and exposes the result panels through getters. OptimizeAction
 * reaches those getters through the owner reference held by ParametersPanel2.
 */
package drarivan;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public final class PortfolioTabs extends JPanel {
	private JTabbedPane tabs = new JTabbedPane(JTabbedPane.TOP);
	private EfficientFrontierPanel efficientFrontierPanel = new EfficientFrontierPanel();
	private SummaryPanel summaryPanel = new SummaryPanel();
	/**
	 * this is passed before the constructor body runs. ParametersPanel2 only stores it, and the
	 * getters are used later on Optimize, by which time every field is set.
	 */
	private ParametersPanel2 parametersPanel = new ParametersPanel2 (this);
	private PortfolioIcdfPanel icdfPanel = new PortfolioIcdfPanel();
	private VarFrontierPanel varFrontierPanel = new VarFrontierPanel();
	
	public PortfolioTabs(){
		setLayout (new BorderLayout());		
		add (tabs, BorderLayout.CENTER);		
		tabs.setFont(new Font ("Dialog", Font.PLAIN, 10));	
		// The tab titles come from each panel's getTitle() value; only the summary tab uses a
		// literal title.
		tabs.add (parametersPanel.getTitle(), parametersPanel);
		tabs.add (efficientFrontierPanel.getTitle(), efficientFrontierPanel);
		tabs.add (varFrontierPanel.getTitle(), varFrontierPanel);
		tabs.add (icdfPanel.getTitle(), icdfPanel);				
		tabs.add ("Summary", summaryPanel);
	}
	
	public final EfficientFrontierPanel getEfficientFrontierPanel(){
		return efficientFrontierPanel;
	}

	public final PortfolioIcdfPanel getIcdfPanel(){
		return icdfPanel;
	}
	
	public final SummaryPanel getSummaryPanel(){
		return summaryPanel;
	}

	public final VarFrontierPanel getVarFrontierPanel() {
		return varFrontierPanel;
	}
}
