/*
 * Builds the application's menu groups, each a title with an ordered array of actions bound to the
 * frame passed at construction, and offers two XML helpers: one collects an element's direct
 * children by tag name, the other serializes a DOM document to a stream. The menu methods create
 * fresh action objects on every call.
 */
package drarivan;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MenuFactory {

	/**
	 * Left null by the no-argument constructor, in which case each menu method hands null to the
	 * action constructors that take the frame.
	 */
	private MainFrame app ;
	public MenuFactory(MainFrame frame){
		this.app = frame; 
	}
	
	/**
	 * Array order sets menu order, File then View; within each group the actions, NoOpAction
	 * entries included, keep their listed positions.
	 */
	public final MenuGroup[] createMainMenus() {

		// File menu
		MenuGroup fileGroup = new MenuGroup("File", new Action[] {

				new NewDesktopAction(app), new NewDatasetAction(app),
				new NewDatasetFromListAction(app),
				new NewSimulationAction(app),
				new OpenDatasetAction(app), new NoOpAction(), 
			
				new ImportCsvFileAction(app),
				new ImportCsvUrlAction(app), new NoOpAction(),				
				});

		// View menu
		MenuGroup viewGroup = new MenuGroup("View", new Action[] {
				new FullScreenAction(app), new NoOpAction() });

		return new MenuGroup[] { fileGroup, viewGroup };
	}

	/**
	 * Returns four groups in the order File, Tools, Window, Help; the Window group holds one
	 * WindowArrangeAction per listed mode.
	 */
	public final MenuGroup[] createDesktopMenus() {

		// File menu
		MenuGroup fileGroup = new MenuGroup("File", new Action[] {				
				new CloseTabAction(app),
				new ExitAction() });

		// Tools menu
		MenuGroup toolsGroup = new MenuGroup("Tools", new Action[] {
				new PortfolioOptimizerAction(app),
	            new DataDownloaderAction(app),
	            new NoOpAction(),
				new ScriptEditorAction(app),
				new DatasetEditorAction(app),
				new StatisticsAction(app, "Dataset Statistics"),
				new MessageConsoleAction(app), new NoOpAction(),
				new NetworkOptionsAction(app), new PreferencesAction(app) });

		// Windows menu
		MenuGroup windowGroup = new MenuGroup("Window", new Action[] {
				new WindowArrangeAction(app, WindowArrangeMode.Arrange),
				new WindowArrangeAction(app, WindowArrangeMode.Horizontal),
				new WindowArrangeAction(app, WindowArrangeMode.Vertical),
				new WindowArrangeAction(app, WindowArrangeMode.Cascade), new NoOpAction(),
				new WindowArrangeAction(app, WindowArrangeMode.Minimize),
				new WindowArrangeAction(app, WindowArrangeMode.RestoreAll),
				new WindowArrangeAction(app, WindowArrangeMode.Close)
		});
		// Help menu
		MenuGroup helpGroup = new MenuGroup("Help", new Action[] {
				new NoOpAction(),
				new AboutAction(app) });

		return new MenuGroup[] { fileGroup, toolsGroup, windowGroup,
				helpGroup };
	}

	public MenuFactory() {
	}
	
	/**
	 * Looks only at direct children, skipping text and other non-element nodes, and compares tag
	 * names against the trimmed name ignoring case; for name " item ", children <Item> and <ITEM>
	 * match but a nested grandchild <item> does not. Returns an empty list when none match.
	 */
	public static List<Element> getChildElements(Element elem, final String name) {
		List children = new ArrayList();
		NodeList nl = elem.getChildNodes();
		for (int x = 0; x < nl.getLength(); x++) {
			Node n = nl.item(x);
			boolean isElement = n.getNodeType() == Node.ELEMENT_NODE ;			
			if (isElement && n.getNodeName().equalsIgnoreCase(name.trim())) {				
				children.add(n);
			}
		}
		return children;
	}
	
	/**
    *  Helper method to write XML data to an OutputStream.
    */
    public static void writeXml( final Document doc, final OutputStream os, final String encoding, final String doctype ) throws IOException {
	   // Any failure while creating, configuring or running the transformer is rethrown as an
	   // IOException that keeps the original cause.
	   try {
			final TransformerFactory tFactory = TransformerFactory.newInstance();
			final Transformer transformer = tFactory.newTransformer();
			final DOMSource source = new DOMSource(doc);
			final StreamResult result = new StreamResult(os);
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.METHOD, "xml");
			transformer.setOutputProperty(OutputKeys.ENCODING, encoding);	
			
			transformer.transform( source, result );


	    } catch( Exception e ) {
		throw new IOException( e );
	}
    }
}
