/*
 * Desktop frame with two tabs: Modern Portfolio Theory and the Capital Asset Pricing Model panel.
 * It offers no toolbars or menus, and both getters return null.
 */
package drarivan;

import java.awt.Font;

import javax.swing.JTabbedPane;

/**
* Portfolio Optimization Frame.
*/
public final class PortfolioOptimizationFrame extends BaseFrame
{
	private JTabbedPane tabs = new JTabbedPane(JTabbedPane.TOP);
	private PortfolioTabs modernPortfolioTheoryPanel = new PortfolioTabs();
	private PortfolioPanel capitalAssetPricingPanel = new PortfolioPanel();
	
	/**
	* Class Constructor.
	*/
	public PortfolioOptimizationFrame()
	{
		setTitle("Portfolio Optimization");
		add(tabs);
		tabs.setFont(new Font("Dialog", Font.BOLD, 10));
		// The tabs are added in this order, so Modern Portfolio Theory is the first tab.
		tabs.add("Modern Portfolio Theory", modernPortfolioTheoryPanel);
		tabs.add("Capital Asset Pricing Model", capitalAssetPricingPanel);
	}
	
	public final ToolBarProvider[] getToolBars()
	{
		return null;
	}
	
	public final MenuGroup[] getMenus()
	{
		return null;
	}
}
