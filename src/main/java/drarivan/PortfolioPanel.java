package drarivan;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
* Capital Asset Pricing Model panel with tabs for the parameters, the Capital Market Line
* and the Security Market Line.
*/
public final class PortfolioPanel extends JPanel
{
	private JTabbedPane tabs = new JTabbedPane(JTabbedPane.TOP);
	/**
	 * ParametersPanel receives this panel before the constructor body runs. It later uses the
	 * getters below to reach the two line panels.
	 */
	private ParametersPanel parametersPanel = new ParametersPanel(this);
	private SecurityMarketLinePanel securityMarketLinePanel = new SecurityMarketLinePanel();
	private CapitalMarketLinePanel capitalMarketLinePanel = new CapitalMarketLinePanel();
	
	/**
	* Class Constructor.
	*/
	public PortfolioPanel()
	{
		setLayout(new BorderLayout());
		add(tabs, BorderLayout.CENTER);
		tabs.setFont(new Font("Dialog", Font.PLAIN, 10));
		// Tabs appear in the order parameters, capital market line, security market line, which
		// differs from the field order.
		tabs.add(parametersPanel.getTitle(), parametersPanel);
		tabs.add(capitalMarketLinePanel.getTitle(), capitalMarketLinePanel);
		tabs.add(securityMarketLinePanel.getTitle(), securityMarketLinePanel);
	}
	
	/**
	* Get Security Market Line Panel.
	* @return Security Market Line Panel
	*/
	public final SecurityMarketLinePanel getSecurityMarketLinePanel()
	{
		return securityMarketLinePanel;
	}

	/**
	* Get Capital Market Line Panel.
	* @return Capital Market Line Panel
	*/
	public final CapitalMarketLinePanel getCapitalMarketLinePanel()
	{
		return capitalMarketLinePanel;
	}
}
