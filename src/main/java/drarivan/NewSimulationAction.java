package drarivan;

import java.awt.event.ActionEvent;

/**
 * Creates a new intraday simulation chart.
 * 
 */
public final class NewSimulationAction extends AppAction {


	/**
	 * Constructor.
	 * 
	 * @param frame
	 *            the main frame
	 */
	public NewSimulationAction(MainFrame frame) {
		super(frame);
		
		super.configure("New Trading Simulator", "", null);
	}

	
	@Override
	public final void actionPerformed(ActionEvent event) {
	
		try {
	
			// The frame is added to the desktop only after the simulation has started, so a
			// failure there leaves it out.
			SimulationFrame frame = new SimulationFrame();
			frame.startSimulation();
			
			getApp().getDesktopHandler().addFrame(frame);
			
		} catch (Exception e) {
			MessageLog.showMessage(e + "");
			e.printStackTrace();
		}
	}
	

}
