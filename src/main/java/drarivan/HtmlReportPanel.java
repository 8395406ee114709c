/*
 * Builds an HTML report in three steps and shows it in a read-only editor pane with an export
 * button beneath it. beginReport starts a fresh buffer with styles, the title and the current date
 * and time. addTable appends tables. finishReport closes the document, puts it on screen and drops
 * the buffer. The calls must come in that order, since addTable or finishReport without a
 * preceding beginReport finds no buffer.
 */
package drarivan;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.html.HTMLEditorKit;

/**
 * A panel that shows HTML text in a stylized format, including tables.
 */
public class HtmlReportPanel extends JPanel
{
	private JEditorPane editorPane = new JEditorPane();
	private JScrollPane scrollPane = new JScrollPane(editorPane);
	
	private Font font = new Font("Dialog", Font.PLAIN, 10);
	private HTMLEditorKit editorKit = new HTMLEditorKit();
	/**
	 * Month, day, four-digit year and 24-hour time, used for the date line in each report header.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	
	private JPanel footerPanel = new JPanel(new BorderLayout());
	private JPanel buttonPanel = new JPanel(new GridLayout());
	
	/**
	 * At least one integer digit and exactly six decimals, so 2.5 becomes 2.500000 and
	 * 1234.5678912 becomes 1234.567891.
	 */
	private DecimalFormat numberFormat = new DecimalFormat("#0.000000");
	
	/**
	 * Holds the report being built; it is non-null only between beginReport and finishReport.
	 */
	private StringBuffer htmlBuffer;
	
	/**
	 * Creates a new HTML report panel.
	 */
	public HtmlReportPanel(){
		setLayout(new BorderLayout());
		add(scrollPane, BorderLayout.CENTER);
		add(footerPanel, BorderLayout.SOUTH);
		footerPanel.add(buttonPanel, BorderLayout.WEST);
		
		editorPane.setEditorKit(editorKit);
		editorPane.setFont(font);
		editorPane.setEditable(false);
		
		// add the export button
		ExportHtmlAction exportAction = new ExportHtmlAction(this);
		
		JButton button = new JButton(exportAction);
		buttonPanel.add(button);
		// The text is removed after the button is built from the action, so only the action's icon
		// shows.
		button.setText(null);
		button.setRolloverEnabled(true);
		button.setBorderPainted(true);
		button.setMargin(new Insets(0, 0, 0, 0));
	}
	
	/**
	 * Begins a new report.
	 */
	public final void beginReport(String title){
		String html = "";
		
		 html += "<html>";
		 html += "<head>";
		 html += " <style type=\"text/css\">";
		 html += "  <!--";
		 html += "  BODY {font-size: 10px; color: #000000;}";
		 html += "  TABLE{border-width: 1px; border-color:#000000;}";
		 html += "  TD   {font-size: 10px; background-color: #eeeeee; color:#000000; border-width: 0px;}";
		 html += "  TH   {font-size: 10px; background-color: #cccccc; color:#000000; border-width: 0px;}";
		 html += "  -->";
		 html += " </style>";
		 html += "</head>";
		 html += "<body>";
			    
		 html += " <table width=\"100%\">";
		 html += "  <tr><td>";
		 html += "    <b>"+title+"</b><br/>";
		 html += "\t<i>Date: "+dateFormat.format(new Date())+"</i>";
		 html += "  </td></tr>";
		 html += " </table>";
		 
		 // A new buffer replaces any earlier one, so a report begun but not finished is discarded.
		 htmlBuffer = new StringBuffer();
		 htmlBuffer.append(html);
	}
	
	/**
	 * Adds a table to the report.
	 */
	public final void addTable(Object[][] content){
		addTable(content, true, false);
	}
	
	/**
	 * Adds a table to the report.
	 */
	public final void addTable(Object[][] content, boolean first){
		addTable(content, true, false);
	}
	
	/**
	 * Adds a table to the report.
	 */
	public final void addTable(Object[][] content, boolean equalWidths, boolean formatNumbers){
		String html = "";
		html += "<br/>";
		html += "<table width=\"100%\" CELLPADDING=\"0\" CELLSPACING=\"2\">";
	    
		// Row 0 becomes header cells and is never number-formatted; every later row becomes data
		// cells.
		for(int i = 0; i < content.length; i++){
			html += "<tr>";
			
			for(int j = 0; j < content[i].length; j++){
				// Widths come from each row's own cell count with integer division: 5 columns give
				// 20% each, 3 give 33%.
				String width = equalWidths? " width=\""+(100/content[i].length)+"%\" ": "";
				
				if(i == 0)
					html += "<th "+width+" >"+content[i][j]+"</th>";
				else{
					Object cell = content[i][j];
					// Only when formatNumbers is set are numbers fixed to six decimals, such as 0.05
					// shown as "0.050000".
					if(formatNumbers&&cell instanceof Number)
						cell = numberFormat.format(cell);
					
					html += "<td "+width+" >"+cell+"</td>";
				}
			}
			
			html += "</tr>";
		}
		
		html += "</table>";
		
		htmlBuffer.append(html);
	}
	
	/**
	 * Finishes the report.
	 */
	public final void finishReport(){
		htmlBuffer.append("</body>");
		htmlBuffer.append("</html>");
		editorPane.setText(htmlBuffer.toString());
		// Dropping the buffer ends the report; another one needs beginReport first.
		htmlBuffer = null;
	}
	
	/**
	 * Returns the editor pane.
	 */
	public final JEditorPane getEditorPane(){
		return editorPane;
	}
}
