/*
 * Toolbar action that, when clicked, builds three export actions for the chart canvas and shows
 * them in a popup menu anchored at the clicked button's bottom-right corner.
 */
package drarivan;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;

  /**
   * Экспорт
   */
  public final class ExportAction extends Action {
    /**
     * Instance initializers run before the constructor body, so the icon is already loaded when
     * configure receives it.
     */
    private ImageIcon icon = ResourceLoader.loadIcon("charting.window", "export", "png");
    private ChartCanvas owner;
    private ContextMenu popup;

    public ExportAction(ChartCanvas owner) {
      super.configure("Export", "Export", icon);
      this.owner = owner;
      popup = new ContextMenu();
      popup.addListener(new ActionRelay());
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
      // New action objects are created on every click, and setItems replaces the popup's previous
      // entries.
      Action[] actions = new Action[]{
        new ExportCsvAction(owner),
        new ExportToDatasetAction(owner),
        new ExportImageAction(owner)
      };

      // The event source is cast to JButton, so this action must be fired from a button.
      JButton button = (JButton) e.getSource();
      popup.setItems(actions);
      popup.showAt(button, button.getWidth(), button.getHeight());
    }
  }
