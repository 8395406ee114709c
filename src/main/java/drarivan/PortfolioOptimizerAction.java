/*
 * Menu action that creates a new Portfolio Optimization frame each time it runs, adds it to the
 * desktop and shows it.
 */
package drarivan;

import java.awt.event.ActionEvent;

/**
* Show Portfolio Optimization Frame.
*/
public final class PortfolioOptimizerAction extends AppAction
{
	/**
	* Class Constructor.
	* @param app Application
	*/
	public PortfolioOptimizerAction(MainFrame app)
	{
		super(app);
		super.configure("Portfolio Optimizer", "", null);
	}
	
	public final void actionPerformed(ActionEvent ev)
	{
		// A new frame is built on every call, so several can be open at the same time.
		PortfolioOptimizationFrame win = new PortfolioOptimizationFrame();
		getApp().getDesktopHandler().addFrame(win);
		win.setVisible(true);
	}
}
