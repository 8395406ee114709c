/*
 * Menu bar that is rebuilt whenever the active internal frame changes. The main menus come first,
 * then any menus the frame supplies, then the desktop menus. A group whose title matches an
 * existing menu is merged into that menu rather than duplicated. Each newly created menu gets a
 * listener that refreshes its actions' state when the menu opens.
 */
package drarivan;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public final class MainMenuBar extends JMenuBar {
    private MenuSelectionListener menuListener = new MenuSelectionListener( this);
    private Font menuFont = new Font( "Dialog", Font.PLAIN, 11);
    private MenuFactory menuFactory;
    

    public MainMenuBar( MainFrame app) {
        setFont( menuFont);
        setBorder( BorderFactory.createEtchedBorder());
        menuFactory = new MenuFactory( app);
        app.getDesktopHandler().addListener( new MenuFrameListener( this));
        updateMenus( null);
    }
    

    void updateMenus(JInternalFrame frame) {
        for (int i = 0; i < this.getMenuCount(); i++) {
            for (int j = 0; j < this.getMenu( i).getItemCount(); j++) {
                this.getMenu(i).removeMenuListener(menuListener);
            }
        }
        // The bar is disabled while every menu is removed and rebuilt, then re-enabled once the
        // new set is in place.
        this.setEnabled( false);
        this.removeAll();
        addMenus( menuFactory.createMainMenus());
        // A null frame, as sent on deactivation, fails this check, so only the main and desktop
        // menus appear.
        if (frame instanceof MenuToolProvider) {
            addMenus( ( (MenuToolProvider) frame).getMenus());
        }
        addMenus( menuFactory.createDesktopMenus());
        this.setEnabled( true);
        this.doLayout();
    }
    

    private void addMenus( MenuGroup[] menus) {
        if (menus == null) {
            return;
        }
        for (int i = 0; i < menus.length; i++) {
            MenuGroup group = menus[i];
            if (group == null) {
                continue;
            }
            String title = group.getTitle();
            JMenu selectedMenu = null;
            
            for (int j = 0; j < this.getMenuCount(); j++) {
                // Matching ignores case, so a group titled "FILE" is added to an existing "File"
                // menu.
                if (this.getMenu( j).getText().equalsIgnoreCase(title)) {
                    selectedMenu = this.getMenu( j);
                    break;
                }
            }
            
            if (selectedMenu == null) {
                selectedMenu = new JMenu( group.getTitle());
                selectedMenu.setFont(menuFont);
                selectedMenu.addMenuListener(menuListener);
                this.add(selectedMenu);
            }
            JMenuItem[] items = group.getItems();
            for (int j = 0; j < items.length; j++) {
                // placeholder items mark where a separator goes
                if (items[j] instanceof NoOpMenuItem) {
                    // A separator is added only after a real item. A marker at the start, or one
                    // directly after another marker, adds nothing, so [A, marker, marker, B] gives
                    // A, one separator, then B.
                    if ((j != 0) && ! (items[j - 1] instanceof NoOpMenuItem)) {
                        selectedMenu.addSeparator();
                    }
                    continue;
                }
                items[j].setFont( menuFont);
                // Icons are cleared, so the menus show text only.
                items[j].setIcon( null);
                selectedMenu.add( items[j]);
            }
            
            selectedMenu.doLayout();
        }
    }
}
