/*
 * Frame that hosts a ScriptEditorPanel under the title "Script Editor" and returns null for both
 * its menus and its toolbars.
 */
package drarivan;

public final class ScriptEditorFrame extends BaseFrame {
	private ScriptEditorPanel editor = new ScriptEditorPanel();

	public ScriptEditorFrame (){
		setTitle("Script Editor");
		add(editor);
	}

	@Override
	public final MenuGroup[] getMenus() {
		return null;
	}

	@Override
	public final ToolBarProvider[] getToolBars() {
		return null;
	}
}
