/*
 * Shows the given HtmlReportPanel in a new centered frame of 700 by 500 on each click. The action
 * is built without a chart.
 */
package drarivan;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public final class ViewTextOutputAction extends ChartAction
{
	private ImageIcon icon;
	private HtmlReportPanel textOutput;

	public ViewTextOutputAction(HtmlReportPanel textOutput)
	{
		super(null);
		
		this.icon = ResourceLoader.loadIcon("charting.window", "output", "png");			
		super.configure("View Text Output", "View Text Output", this.icon);	
		
		this.textOutput = textOutput;
	}

	@Override
	public final void actionPerformed(ActionEvent e) 
	{
		JFrame frame = new JFrame();
		// Closing disposes only this frame.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		frame.getContentPane().setLayout(new BorderLayout());
		// A Swing component has one parent, so adding the same panel to a new frame removes it
		// from any frame opened earlier.
		frame.getContentPane().add(this.textOutput, BorderLayout.CENTER);
			
		frame.setSize(700, 500);
		VariableTable.centerWindow(frame);
		
		frame.setVisible(true);
	}
}
